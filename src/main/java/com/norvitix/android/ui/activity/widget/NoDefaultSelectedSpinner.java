/*
 * Makes a spinner that starts with nothing selected and shows its prompt where a selection would
 * be. setAdapter wraps the given adapter in a java.lang.reflect.Proxy. The proxy's handler,
 * SpinnerAdapterProxy, answers getView for negative positions with a prompt TextView and forwards
 * every other call to the wrapped adapter. setAdapter then uses reflection on AdapterView's
 * private position setters to set both the next and the current selected position to -1. After
 * that, choosing an item goes through the normal spinner path with non-negative positions.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NoDefaultSelectedSpinner extends AppCompatSpinner
{


    public NoDefaultSelectedSpinner(final Context context) {
        super(context);
    }

    public NoDefaultSelectedSpinner(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NoDefaultSelectedSpinner(final Context context,
                                    final AttributeSet attributeSet,
                                    final int n) {
        super(context, attributeSet, n);
    }

    @Override
    public void setAdapter(final SpinnerAdapter spinnerAdapter) {
        // The reset runs after super.setAdapter so that any selection the superclass picked for
        // the new adapter is overwritten. Any reflection failure, such as a missing method, is
        // rethrown unchecked.
        super.setAdapter(this.newProxy(spinnerAdapter));
        // Reset the selection to -1 so that no item is selected initially
        try {
            Method method = AdapterView.class
                    .getDeclaredMethod("setNextSelectedPositionInt", new Class[]{
                            Integer.TYPE
                    });
            method.setAccessible(true);
            method.invoke(this, new Object[]{
                    -1
            });
            method = AdapterView.class
                    .getDeclaredMethod("setSelectedPositionInt", new Class[]{
                            Integer.TYPE
                    });
            method.setAccessible(true);
            method.invoke(this, new Object[]{
                    -1
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected SpinnerAdapter newProxy(final SpinnerAdapter spinnerAdapter) {
        // The proxy implements only SpinnerAdapter, so it is not an instance of the wrapped
        // adapter's own class or of its other interfaces. A null adapter fails at getClass with a
        // NullPointerException.
        return (SpinnerAdapter) Proxy.newProxyInstance(spinnerAdapter.getClass()
                        .getClassLoader(),
                new Class[]{
                        SpinnerAdapter.class
                }, new SpinnerAdapterProxy(
                        spinnerAdapter));
    }

    /**
     * Invocation handler that keeps the wrapped adapter in obj and the reflected getView method,
     * which invoke compares each incoming call against.
     */
    protected class SpinnerAdapterProxy implements InvocationHandler {
        protected SpinnerAdapter obj;

        protected Method getView;

        protected SpinnerAdapterProxy(final SpinnerAdapter obj) {
            this.obj = obj;
            try {
                // getView is looked up once for each handler. A lookup failure surfaces as a
                // RuntimeException from this constructor.
                this.getView = SpinnerAdapter.class
                        .getMethod("getView", new Class[]{
                                Integer.TYPE, View.class, ViewGroup.class
                        });
            } catch (final Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public Object invoke(final Object o, final Method method, final Object[] array) throws Throwable {
            try {
                // Only getView with a negative position is answered here. A call for position 2,
                // for example, goes straight to the wrapped adapter.
                if (method.equals(this.getView) && (int) array[0] < 0) {
                    return this.getView((int) array[0], (View) array[1], (ViewGroup) array[2]);
                } else {
                    return method.invoke(this.obj, array);
                }
            } catch (InvocationTargetException e2) {
                // Unwraps the adapter's own exception, so callers see it as if the adapter had
                // been called directly rather than wrapped in InvocationTargetException.
                throw e2.getTargetException();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        protected View getView(final int n, final View view, final ViewGroup viewGroup) throws IllegalAccessException {
            // A new view is inflated on every negative-position call and convertView is not
            // reused. The inflated root is cast to TextView, so the layout with that id must have
            // a TextView root.
            if (n < 0) {
                // No selection: show the prompt text instead of an item
                final TextView textView = (TextView) ((LayoutInflater) NoDefaultSelectedSpinner.this.getContext()
                        .getSystemService("layout_inflater"))
                        .inflate(17367048, viewGroup, false);
                textView.setText(NoDefaultSelectedSpinner.this.getPrompt());
                return textView;
            } else {
                // Reached only by direct calls, because invoke already sends non-negative
                // positions to the wrapped adapter.
                return this.obj.getView(n, view, viewGroup);
            }
        }
    }
}
