/*
 * Holds an animation's name, width, height and list of invokers, with setters that return the same
 * object so calls can be chained. findInvoker looks an invoker up by name in list order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class AnimationSpec implements Serializable {
    private int height;
    private ArrayList<AnimationInvoker> invokers = new ArrayList();
    private String name;
    private int width;

    /**
     * Leaves name null and both sizes zero; invokers is still an empty list.
     */
    public AnimationSpec() {
    }

    public AnimationSpec(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return this.name;
    }

    public AnimationSpec setName(String name) {
        this.name = name;
        return this;
    }

    public int getWidth() {
        return this.width;
    }

    public AnimationSpec setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return this.height;
    }

    public AnimationSpec setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Returns the list held by this object, so changes made through it change this spec directly.
     */
    public ArrayList<AnimationInvoker> getInvokers() {
        return this.invokers;
    }

    public AnimationInvoker findInvoker(String name) {
        Iterator it = getInvokers().iterator();
        while (it.hasNext()) {
            AnimationInvoker invoker = (AnimationInvoker) it.next();
            // A null name matches nothing, so the result is null; if names repeat, the earliest
            // entry in the list wins.
            if (name != null && name.equals(invoker.getName())) {
                return invoker;
            }
        }
        return null;
    }
}
