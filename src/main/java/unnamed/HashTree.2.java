package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the state of each level of a hash tree.
 */
public class HashTree implements Serializable
{
	private static final long serialVersionUID = -3464451825208522308L;

	private final Map<Integer, TreeState> nodes = new TreeMap<Integer, TreeState>();

	/**
	 * Not covered by default serialization; writeObject and readObject carry it by hand, after the
	 * default fields.
	 */
	private transient long mask;

	/**
	 * @return a copy of this object with every node converted using the given provider.
	 */
	public HashTree copy( final PrfProvider prfProvider )
	{
		// Keeps this tree's mask; only the node states are converted.
		final HashTree newTree = new HashTree( mask );

		for ( final Integer level : nodes.keySet() )
		{
			newTree.nodes.put( level, nodes.get( level ).withProvider( prfProvider ) );
		}

		return newTree;
	}


	/**
	 * Process a leaf in the tree
	 */
	void processLeaf( final FieldCollector params, final long leafNum, final byte[] input, final byte[] nextInput )
	{
		final LayerParameters digestSrc = params.getLayerParameters();
		final int maxY = digestSrc.getHeight();

		long currentLeafNum = leafNum;

		long col = TreeIndexUtil.getTreeIndex( currentLeafNum, maxY );

		final int path = TreeIndexUtil.getLeafIndex( currentLeafNum, maxY );

		TreeAddress pathElement = new TreeAddress
			.Builder()
			.withTreeIndex( col )
			.withLeafIndex( path )
			.build();

		// Leaf indices below this update level 0, e.g. height 3 gives 7, so only index 7 skips the
		// update.
		final int fullWidth = ( 1 << maxY ) - 1;
		final boolean fullLeft = path < fullWidth;

		if ( fullLeft )
		{
			// Level 0 gets a fresh state at the first leaf of each subtree, or when none exists
			// yet.
			if ( getNode( 0 ) == null || path == 0 )
			{
				setNode( 0, new TreeState( digestSrc, input, nextInput, pathElement ) );
			}

		    updateNode( 0, input, nextInput, pathElement );
		}

		// Each higher layer treats the tree index from the layer below as its leaf number.
		for ( int y = 1; y < params.getLayers(); y++ )
		{
			currentLeafNum = col;

			final int lastPath = TreeIndexUtil.getLeafIndex( currentLeafNum, maxY );
			final long lastCol = TreeIndexUtil.getTreeIndex( currentLeafNum, maxY );
			col = lastCol;

			pathElement = new TreeAddress
					        .Builder()
					        .withLayer( y )
					        .withTreeIndex( lastCol )
						    .withLeafIndex( lastPath )
						    .build();

			if ( nodes.get( y ) == null || TreeIndexUtil.isNewStateNeeded( leafNum, maxY, y ) )
			{
				nodes.put( y, new TreeState( digestSrc, input, nextInput, pathElement ) );
			}

			if ( lastPath < fullWidth && TreeIndexUtil.isUpdateNeeded( leafNum, maxY, y ) )
			{
				updateNode( y, input, nextInput, pathElement );
			}
		}
	}

	TreeState updateNode( final int level, final byte[] input, final byte[] input2,
       final TreeAddress pathElement )
 	{
		// A node must already exist at this level, or the lookup yields null before nextState.
		// Returns the replaced state.
		return nodes.put( IntegerBoxing
			                  .valueOf( level ),
			nodes.get( IntegerBoxing.valueOf( level ) )
						   .nextState( input, input2, pathElement ) );
	}

	void setNode( final int level, final TreeState alg )
	{
		nodes.put( IntegerBoxing.valueOf( level ), alg );
	}

	/**
	 * @return if the tree is empty
	 */
	public boolean isEmpty()
	{
		return nodes.isEmpty();
	}

	/**
	 * @return the mask
	 */
	public long getMask()
	{
		return mask;
	}

	/**
	 * Get the node at the given level.
	 */
	TreeState getNode( final int level )
	{
		return nodes.get( IntegerBoxing.valueOf( level ) );
	}

	/**
	 * Serialize the object
	 *
	 * @param out the stream
	 * @throws IOException
	 */
	private void writeObject( ObjectOutputStream out ) throws IOException
	{
    	out.defaultWriteObject();
    	out.writeLong( mask );
    }

	/**
	 * De-serialize the object
	 *
	 * @param in the stream
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
		// Must follow defaultReadObject to match the write order.
		in.defaultReadObject();
		// the mask is optional in the stream and defaults to 0
		mask = in.available() != 0 ? in.readLong() : 0L;
    }

	/**
	 * Builds the tree by processing every leaf up to the given count.
	 */
	HashTree(
		final FieldCollector params,
		final long transactionCount,
		final byte[] input,
		final byte[] nextInput )
	{
		final int w = params.getTotalHeight();
		// Low-bit mask of the total height, e.g. height 10 gives 1023; the shift only works for
		// heights up to 63.
		mask = ( 1L << w ) - 1;

		// Leaves are processed in order from 0; a count of zero or less leaves the tree empty.
		for ( long col = 0; col < transactionCount; col++ )
		{
			processLeaf( params, col, input, nextInput );
		}
	}

	/**
	 * A copy constructor with the given mask.
	 *
	 * @param source the tree to copy
	 * @param mask the mask
	 */
	HashTree( final HashTree source, final long mask )
	{
		for ( final Integer level : source.nodes.keySet() )
		{
			// Each level gets a new TreeState built from the source's state; the mask comes from
			// the argument, not from the source.
			nodes.put( level, new TreeState( source.nodes.get( level ) ) );
		}

		this.mask = mask;
	}

	/**
	 * A constructor used by {@link #copy(PrfProvider)}.
	 *
	 * @param mask the mask
	 */
	HashTree( final long mask )
	{
		this.mask = mask;
	}


}
