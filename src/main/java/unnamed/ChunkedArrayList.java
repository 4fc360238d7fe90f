/*
 * Stores appended objects in a chain of fixed-size arrays, where each array's extra last slot
 * points to the next array; add fills the current array and then links a new one. toString walks
 * the chain from the first array for the recorded size.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Append-only list that stores its elements in chunks of {@code chunkSize};
 * the extra last slot of each chunk links to the next chunk.
 */
public class ChunkedArrayList  {

    volatile int size;

     Object[] firstChunk;

     Object[] currentChunk;

    int writeIndex;

    final int chunkSize;

    public ChunkedArrayList(int chunkSize) {
        this.chunkSize=chunkSize;
    }

    public void add(Object e){
        if(size==0){
            // Each chunk gets chunkSize+1 slots: slots 0..chunkSize-1 hold elements and slot
            // chunkSize holds the link to the next chunk.
            firstChunk=currentChunk=new Object[chunkSize+1];
            currentChunk[0]=e;
            writeIndex=1;
            size=1;
            return;
        }
        else if(writeIndex==chunkSize){
            // The current chunk's data slots are full, so a new chunk is started and linked
            // through the old chunk's last slot.
            var newChunk=new Object[chunkSize+1];
            newChunk[0]=e;
            currentChunk[chunkSize]=newChunk;
            currentChunk=newChunk;
            writeIndex=1;
            size++;
        }
        else {
            currentChunk[writeIndex++]=e;
            size++;
        }

    }

    public Object[] getFirstChunk(){
         return firstChunk;
     }

     public int getSize(){
         return size;
     }

    @Override
    public String toString(){
        var chunkSize=this.chunkSize;
        // Reads size once, so the loop count stays fixed even if add runs meanwhile.
        var currentSize=size;
        var tmp=new ArrayList(currentSize+1);
        var tmpChunk=getFirstChunk();
        for(int i=0,j=0;i<currentSize;i++){

            tmp.add(tmpChunk[j]);
            // With chunkSize 2, elements sit at j=0 and j=1, then slot 2 leads to the next chunk.
            if((++j)==chunkSize){
                tmpChunk=(Object[]) tmpChunk[chunkSize];
                j=0;
            }
        }
        return tmp.toString();


    }

}
