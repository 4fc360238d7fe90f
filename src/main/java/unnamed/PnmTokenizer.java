package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A very simple tokenizer for PNM data. Tokens are separated by whitespace
 * characters. Text from # to the end of the line is a comment and is ignored.
 */
class PnmTokenizer {
	private final InputStream input;
	int position = 0;

	/**
	 * Create a new Tokenizer.
	 * @param inputStream The Stream to read the tokens from
	 */
	public PnmTokenizer(InputStream inputStream) {
		input = inputStream;
	}

	/**
	 * Read a character from the input stream.
	 * @return The character
	 * @throws IOException Thrown in case of any problem with the stream
	 */
	private char readChar() throws IOException {
		// Each byte becomes one char with the same value (0 to 255).
		int ich = input.read();

		// End of stream always throws, so a token at the very end must be followed by whitespace.
		if (ich < 0)
			throw new IOException("PNM: Unexpected EOF");
		char ch = (char)ich;
		return ch;
	}

	/**
	 * Get the next character that's not part of a comment
	 * @return The character
	 * @throws IOException Thrown in case of any problem with the stream
	 */
	public char nextChar() throws IOException {
		// A comment is consumed up to its line break, and that break is returned. As a result, '#'
		// ends a token.
		char ch = readChar();
		if (ch == '#')
			while (ch != '\n' && ch !='\r')
				ch = readChar();
		return ch;
	}

	/**
	 * Get the next token. Tokens are separated by whitespace characters.
	 * Characters from comments are ignored.
	 * @return The next token
	 * @throws IOException Thrown in case of any problem with the stream
	 */
	public String nextToken() throws IOException {
		char ch = nextChar();
		while (Character.isWhitespace(ch))
			ch = nextChar();
		StringBuffer str = new StringBuffer();
		while (!Character.isWhitespace(ch)) {
			str.append(ch);
			ch = nextChar();
		}
		return str.toString();
	}
}
