/*
 * Fixed 32-byte record whose accessors read and write ints and one long at fixed byte offsets
 * through BytePacking. The copy constructor copies every byte into this object's own array, so the
 * two buffers never share storage. Some constant pairs name the same offset: setInt24A and
 * setInt24B write the same four bytes, and so do setInt28A and setInt28B.
 */
package unnamed;

class SlotBuffer {

	static final int OFFSET_0_A = 0;
	public static final int OFFSET_0_B = 0;
	public static final int OFFSET_1 = 1;
	static final int OFFSET_4_A = 4;
	public static final int OFFSET_2 = 2;
	static final int OFFSET_16 = 16;
	public static final int OFFSET_3 = 3;
	public static final int OFFSET_5 = 5;
	public static final int OFFSET_6 = 6;
	static final int OFFSET_24_A = 24;
	public static final int OFFSET_4 = 4;
	static final int OFFSET_28_A = 28;
	static final int OFFSET_24_B = 24;
	static final int OFFSET_28_B = 28;
	/**
	 * An int at 28 takes bytes 28 to 31, so it ends exactly at the array's end; the long at 8
	 * takes bytes 8 to 15.
	 */
	final byte[] buffer = new byte[32];
	static final int OFFSET_20 = 20;


	// also zeroes every byte from offset 20 to the end
	public void setInt16AndClear(int value)
	{
		// 0x10 is the same offset as OFFSET_16. The fill that follows sets later values to zero,
		// so getInt20, getInt24 and getInt28 then return 0, while bytes 16 to 19 keep this value.
		BytePacking.putInt(value,buffer,0x10);
		ByteArrays.fill(buffer,OFFSET_20,buffer.length,(byte)0);
	}

	public void setInt28A(int val)
	{
		BytePacking.putInt(val,buffer,OFFSET_28_A);
	}

	public void setInt24A(int val)
	{
		BytePacking.putInt(val,buffer,OFFSET_24_A);
	}

	public void setLong8(long val)
	{
		BytePacking.putLong(val,buffer,0x8);
	}

	public void setInt0(int val)
	{
		BytePacking.putInt(val,buffer,OFFSET_0_A);
	}

	public void setInt20(int val)
	{
		BytePacking.putInt(val,buffer,OFFSET_20);
	}

	public void setInt28B(int val)
	{
		BytePacking.putInt(val,buffer,OFFSET_28_B);
	}

	public void setInt24B(int val)
	{
		BytePacking.putInt(val,buffer,OFFSET_24_B);
	}

	public int getInt16()
	{
		return BytePacking.getInt(buffer,OFFSET_16);
	}

	public int getInt28()
	{
		return BytePacking.getInt(buffer,OFFSET_28_A);
	}

	public int getInt24()
	{
		return BytePacking.getInt(buffer,OFFSET_24_A);
	}

	public long getLong8()
	{
		return BytePacking.getLong(buffer,0x8);
	}

	public int getInt0()
	{
		return BytePacking.getInt(buffer,OFFSET_0_A);
	}

	public int getInt20()
	{
		return BytePacking.getInt(buffer,OFFSET_20);
	}

	public void setInt16(int value)
	{
		BytePacking.putInt(value,buffer,OFFSET_16);
	}

	SlotBuffer(SlotBuffer buffer)
	{
		// Both arrays are always 32 bytes, so copying the source's full length fills this buffer
		// exactly.
		System.arraycopy(buffer.buffer,0,this.buffer,0,buffer.buffer.length);
	}

	SlotBuffer()
	{
	}
}
