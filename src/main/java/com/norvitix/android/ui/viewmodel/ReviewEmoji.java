/*
 * Holds one emoji placed in review text, with its ids, file name, path and start index; toString
 * leaves out the index.
 */
package com.norvitix.android.ui.viewmodel;

public class ReviewEmoji {
    public String id;
    public String identify;
    public String fileName;
    public String filePath;
    public int startIndex;
    @Override
    public String toString() {
        return "ReviewEmoji{" +
                "id='" + id + '\'' +
                ", identify='" + identify + '\'' +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
