package unnamed;

/**
 * Wraps a DataSource together with a copy of a slice of the given bytes.
 */
public class SlicedDataSource implements DataSource {


	private DataSource delegate;
    private byte[] data;

    public SlicedDataSource(DataSource source, byte[] data) {
		this(source, data, 0, data.length);
    }

	/**
	 * Copies slicelen bytes starting at slice. Later writes to the caller's array don't reach this
	 * copy. Out-of-range bounds throw from System.arraycopy.
	 */
	public SlicedDataSource(DataSource source, byte[] data, int slice, int slicelen) {
		this.data = new byte[slicelen];
		this.delegate = source;
		System.arraycopy(data, slice, this.data, 0, slicelen);
	}



}
