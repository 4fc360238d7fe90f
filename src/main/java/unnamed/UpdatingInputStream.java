package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * Input stream that hands every byte read to a StreamUpdater.
 * The data read from the underlying stream is not modified.
 */
public class UpdatingInputStream extends FilterInputStream {

		protected StreamUpdater updater;

		/**
		 * FilterInputStream.read(byte[]) routes through this method, so whole-array reads also
		 * reach the updater.
		 */
		@Override
		public int read(byte[] buffer, int offset, int length)
			throws IOException {
				int read = in.read(buffer, offset, length);

				// End of stream (-1) and empty reads are skipped, so the updater only sees bytes
				// that were actually read.
				if (read > 0)
						updater.update(buffer, offset, read);

				return read;
		}

		@Override
		public int read()
			throws IOException {
				int value = in.read();

				// A value of -1 means end of stream, so only real bytes reach the updater.
				if (value >= 0)
						updater.update((byte) value);

				return value;
		}

		public StreamUpdater getUpdater() {
				return updater;
		}

		public UpdatingInputStream(InputStream is, StreamUpdater updater) {
				super(is);
				this.updater = updater;
		}
}
