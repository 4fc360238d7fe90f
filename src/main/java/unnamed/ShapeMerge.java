package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Merge-paths content for Lottie shapes. During setContents it takes over the path contents that
 * come before it in the parent's list and removes them there, so only this object draws them.
 * getPath combines their paths by the merge mode: the boolean modes run an android Path.Op of the
 * first collected shape against all the others added together, and Merge just concatenates them.
 * The three Path fields are reused, so each getPath call overwrites and returns the same
 * resultPath object.
 */
public class ShapeMerge implements PathContent, Named {
    private final Path firstPath = new Path();
    private final Path remainingPath = new Path();
    private final Path resultPath = new Path();
    private final List<PathContent> contents = new ArrayList<>();

    private final String name;
    private final MergePaths mergePaths;

    public ShapeMerge(MergePaths mergePaths) {
        this.name = mergePaths.getName();
        this.mergePaths = mergePaths;
    }

    @Override
    public void setContents(ListIterator<Content> iterator) {
        // Skip everything after this content, then take over the path contents before it.
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }

        while (iterator.hasPrevious()) {
            Content content = iterator.previous();
            if (content instanceof PathContent) {
                contents.add((PathContent)content);
                // Removal from the parent list keeps these shapes from also being drawn on their
                // own.
                iterator.remove();
            }
        }
    }

    @Override
    public void draw(List<Content> parents, List<Content> children) {
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).draw(parents, children);
        }
    }

    @Override
    public Path getPath() {
        resultPath.reset();

        switch (mergePaths.getMode()) {
            case Add:
                applyPathOp(Path.Op.UNION);
                break;
            case Intersect:
                applyPathOp(Path.Op.INTERSECT);
                break;
            case ExcludeIntersections:
                applyPathOp(Path.Op.XOR);
                break;
            case Subtract:
                // REVERSE_DIFFERENCE yields remainingPath minus firstPath; with parent contents
                // [A, B, this], contents is [B, A], so the result is A minus B.
                applyPathOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case Merge:
                mergeAll();
                break;
            // Any other mode leaves resultPath empty.
            default: break;
        }

        return resultPath;
    }

    @Override
    public String getName() {
        return name;
    }

    private void mergeAll() {
        for (int i = 0; i < contents.size(); i++) {
            resultPath.addPath(contents.get(i).getPath());
        }
    }

    private void applyPathOp(Path.Op op) {
        remainingPath.reset();
        firstPath.reset();

        // Build the remaining path from the last shape to the second shape.
        List<PathContent> contents;
        Path path;
        // Index 0 is left out here because it becomes firstPath below.
        for (int i = this.contents.size() - 1; i >= 1; i--) {
            PathContent modContent = this.contents.get(i);
            if (modContent instanceof TransformGroup) {
                TransformGroup group = (TransformGroup)modContent;
                contents = group.getContents();
                for (int j = contents.size() - 1; j >= 0; j--) {
                    path = contents.get(j).getPath();
                    // The group transform is applied to the very Path object the child returned.
                    path.transform(group.getTransform());
                    remainingPath.addPath(path);
                }
            } else {
                remainingPath.addPath(modContent.getPath());
            }
        }

        // Build the first path from the first shape.
        PathContent modContent = this.contents.get(0);
        if (modContent instanceof TransformGroup) {
            TransformGroup group = (TransformGroup)modContent;
            contents = group.getContents();
            for (int i = 0; i < contents.size(); i++) {
                path = contents.get(i).getPath();
                path.transform(group.getTransform());
                firstPath.addPath(path);
            }
        } else {
            // set copies the shape's path into firstPath rather than keeping a reference.
            firstPath.set(modContent.getPath());
        }
        resultPath.op(firstPath, remainingPath, op);
    }
}
