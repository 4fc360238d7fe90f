/*
 * Copies bytes from a ByteBuffer into a CharArray as chars and stops at the first negative byte,
 * so only values 0..127 are taken. Buffers with a backing array are scanned in place and
 * repositioned once. Other buffers are read with get() and step back one byte when a byte is
 * rejected. The While variants also stop where the predicate fails and leave that byte unread.
 */
package unnamed

import java.nio.ByteBuffer

/**
 * Returns the count stored. For example, bytes 0x41 0x42 0x80 store 'A' and 'B', return 2, and
 * leave the 0x80 byte as the next to read.
 */
fun ByteBuffer.readChars(cs: CharArray, offset: Int = 0, length: Int = cs.size): Int
{
	return if(hasArray()) readArray(cs, offset, length)
	else readStream(cs, offset, length)
}

internal inline fun ByteBuffer.readWhile(cs: CharArray, offset: Int = 0, length: Int = cs.size, predicate: (Char) -> Boolean): Int
{
	return if(hasArray()) readArrayWhile(cs, offset, length, predicate = predicate)
	else readStreamWhile(cs, offset, length, predicate = predicate)
}

private fun ByteBuffer.readArray(cs: CharArray, offset: Int, length: Int): Int
{
	var out = offset
	
	// If the requested range overruns cs, nothing is read and 0 is returned.
	if(offset + length <= cs.size)
	{
		val bs = array()
		var pos = arrayOffset() + position()
		val end = pos + remaining()
		
		if(end <= bs.size)
		{
			while(pos < end && out < offset + length)
			{
				val b = bs[pos]
				if(b < 0) break
				
				cs[out] = b.toChar()
				out++
				pos++
			}
			
			// position() does not include arrayOffset, so it is subtracted back out.
			position(pos - arrayOffset())
		}
	}
	
	return out - offset
}


private fun ByteBuffer.readStream(cs: CharArray, offset: Int, length: Int): Int
{
	var readLast = false
	var out = offset
	
	if(offset + length <= cs.size)
	{
		while(hasRemaining() && out < offset + length)
		{
			val b = get()
			// get() has already moved past b, so a negative byte must be handed back below.
			if(b < 0)
			{
				readLast = true
				break
			}
			
			cs[out] = b.toChar()
			out++
		}
	}
	
	// Give back the byte that was read but not stored
	if(readLast) position(position() - 1)
	
	return out - offset
}

private inline fun ByteBuffer.readArrayWhile(cs: CharArray, offset: Int, length: Int, predicate: (Char) -> Boolean): Int
{
	var out = offset
	
	if(offset + length <= cs.size)
	{
		val bs = array()
		var pos = arrayOffset() + position()
		val end = pos + remaining()
		
		if(end <= bs.size)
		{
			while(pos < end && out < offset + length)
			{
				val b = bs[pos]
				if(b < 0) break
				
				val c = b.toChar()
				// The rejected byte stays unread
				if(!predicate(c)) break
				
				cs[out] = c
				out++
				pos++
			}
			
			position(pos - arrayOffset())
		}
	}
	
	return out - offset
}

private inline fun ByteBuffer.readStreamWhile(cs: CharArray, offset: Int, length: Int, predicate: (Char) -> Boolean): Int
{
	var readLast = false
	var out = offset
	
	if(offset + length <= cs.size)
	{
		while(hasRemaining() && out < offset + length)
		{
			val b = get()
			if(b < 0)
			{
				readLast = true
				break
			}
			
			val c = b.toChar()
			if(!predicate(c))
			{
				readLast = true
				break
			}
			
			cs[out] = c
			out++
		}
	}
	
	// Give back the byte that was read but not stored
	if(readLast) position(position() - 1)
	
	return out - offset
}
