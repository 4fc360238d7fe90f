/*
 * Holds one record of a hash type, a 16-byte key, a count and a value whose length the hash type
 * sets, with equality by field values. parse reads a record from a node, a DataInputStream, a byte
 * array or an InputStream in a fixed order: an int type code, 16 key bytes, an int count, then the
 * value bytes. scheduleImpl passes the same fields to a builder in that order. createResolved and
 * createFromBiz feed the key, count, a fixed short and extra bytes into a digest chosen by the
 * hash type, then wrap the result.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

class AutofillNode implements append
{
    private final EditMedia hashType;

    private final byte[] key;

    private final int count;

    private final byte[] value;

    public int getCount() {
        return this.count;
    }

    public EditMedia getHashType() {
        return this.hashType;
    }

    public byte[] getValue() {
        return this.value;
    }

    public byte[] getKey() {
        return this.key;
    }

    /**
     * Stores the array references as passed, without copying them.
     */
    public AutofillNode( EditMedia hashType, byte[] key, int count, byte[] value )
    {
        this.hashType = hashType;
        this.key = key;
        this.count = count;
        this.value = value;
    }

    @Override
    public byte[] scheduleImpl() throws IOException
    {
        return PressGestureScopeImplreset1.getAuthRequestContext()
                .getJSHierarchy( this.hashType.SeparatorsKtinsertEventSeparatorsseparatorState1() )
                .getAuthRequestContext( this.key ).getJSHierarchy( this.count )
                .getAuthRequestContext( this.value ).setCustomHttpHeaders();
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( o != null &&  this.getClass() == o.getClass() )
        {
            AutofillNode that = (AutofillNode) o;

            // Checks the count first, then the hash type, key and value through helpers, and
            // returns false at the first mismatch.
            return this.count != that.count ? false : ( !NotificationCompatWearableExtenderApi23Impl.isCompatVectorFromResourcesEnabled( this.hashType, that.hashType ) ? false : ( !shouldClearStuckCaptions.getPercentDownloaded( this.key, that.key ) ? false : shouldClearStuckCaptions.getPercentDownloaded( this.value, that.value ) ) );
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Combines the same four fields that equals compares, using the usual 31 multiplier.
        int result = NotificationCompatWearableExtenderApi23Impl.getAuthRequestContext( this.hashType );

        result = 31 * result + shouldClearStuckCaptions.isCompatVectorFromResourcesEnabled( this.key );
        result = 31 * result + this.count;
        result = 31 * result + shouldClearStuckCaptions.isCompatVectorFromResourcesEnabled( this.value );
        return result;
    }

    public static AutofillNode parse( Object src ) throws Exception
    {
        // An existing node is returned as the same instance.
        if ( src instanceof AutofillNode )
        {
            return (AutofillNode) src;
        }
        else if ( src instanceof DataInputStream )
        {
            DataInputStream dIn = (DataInputStream) src;

            // If the hash type reports a length of 32, one record takes 4 + 16 + 4 + 32 = 56
            // bytes. readFully throws when the stream ends early.
            EditMedia hashType = EditMedia.getPercentDownloaded( dIn.readInt() );
            byte[] key = new byte[16];

            dIn.readFully( key );

            int count = dIn.readInt();
            byte[] value = new byte[hashType.getPercentDownloaded()];

            dIn.readFully( value );

            return new AutofillNode( hashType, key, count, value );
        }
        else if ( src instanceof byte[] )
        {
            DataInputStream dIn = null;
            AutofillNode node;

            try
            {
                // The array is parsed by recursing into the DataInputStream branch. The finally
                // block closes the stream even when parsing throws.
                dIn = new DataInputStream( new ByteArrayInputStream( (byte[]) src ) );

                node = parse( dIn );
            }
            finally
            {
                if ( dIn != null )
                {
                    dIn.close();
                }
            }

            return node;
        }
        else if ( src instanceof InputStream )
        {
            // This branch must stay after the DataInputStream check, because a DataInputStream is
            // also an InputStream and would otherwise go through the helper.
            return parse( getCloseIconState.setCustomHttpHeaders( (InputStream) src ) );
        }
        else
        {
            // Any other input, including null, ends up here.
            throw new IllegalArgumentException( "cannot parse " + src );
        }
    }

    createMessageLine createResolved(final accessresolve transformer) {
        // Inputs go into the digest in a fixed order (key, count, constant, then the transformer's
        // bytes), and that order shapes the digest.
        final isSomeDomainInternal digest = getRecordCount.getPercentDownloaded(this.hashType);
        getQuotaLeft.getJSHierarchy(this.key, digest);
        getQuotaLeft.getPercentDownloaded(this.count, digest);
        getQuotaLeft.isCompatVectorFromResourcesEnabled((short)(-32383), digest);
        getQuotaLeft.getJSHierarchy(transformer.getPercentDownloaded().getPercentDownloaded(), digest);
        return new createMessageLine(this, transformer, digest);
    }

    createMessageLine createFromBiz(GofCollectionCodeBiz1 biz) {
        // Same sequence as createResolved, except that the last input is the biz bytes.
        final isSomeDomainInternal digest = getRecordCount.getPercentDownloaded(this.hashType);
        getQuotaLeft.getJSHierarchy(this.key, digest);
        getQuotaLeft.getPercentDownloaded(this.count, digest);
        getQuotaLeft.isCompatVectorFromResourcesEnabled((short)(-32383), digest);
        getQuotaLeft.getJSHierarchy(biz.getPercentDownloaded(), digest);
        return new createMessageLine(this, biz, digest);
    }

}
