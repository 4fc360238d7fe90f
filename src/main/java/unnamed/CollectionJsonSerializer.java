/*
 * Serializes a java.util.Collection to JSON through Jackson's JsonGenerator, building on onRestart
 * with Collection.class as the handled type. The Object-typed overrides cast to Collection and
 * forward to writeCollection, writeContents, isEmpty or hasSingleElement. writeCollection decides
 * whether a one-element collection is written bare or inside an array. writeContents then writes
 * the elements, either through one fixed value serializer via writeContentsUsing or by looking one
 * up per element class. copyWith and getPercentDownloaded(vts) return reconfigured copies instead
 * of changing this instance.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

public class CollectionJsonSerializer
        extends onRestart
{
	private static final long serialVersionUID = 1L;

	@Override
	public onRestart getAuthRequestContext(AdvanceSearchConditionModel1 newProp,
            NLEMediaSettingsController_setSurfaceReDraw newTypeSer, da newDelegate, java.lang.Boolean unwrapSingle) {
		return copyWith(newProp, newTypeSer, newDelegate, unwrapSingle);
	}

	@Override
	public void getAuthRequestContext(Object value, JsonGenerator gen, getConnectionStatusCode provider)
            throws IOException {
		// A value that is not a Collection fails here with ClassCastException, and the overrides
		// around this one use the same cast.
		writeContents((Collection<?>) value, gen, provider);
	}

	@Override
	public boolean getAuthRequestContext(getConnectionStatusCode prov, Object value) {
		return isEmpty(prov, (Collection<?>) value);
	}

	@Override
	public boolean getPercentDownloaded(Object value) {
		return hasSingleElement((Collection<?>) value);
	}

	@Override
	public void setCustomHttpHeaders(Object value, JsonGenerator gen, getConnectionStatusCode provider)
            throws IOException {
		writeCollection((Collection<?>) value, gen, provider);
	}

	/*
	 *
	 * Constructors
	 */

	@SuppressWarnings("unchecked")
	public CollectionJsonSerializer(JavaType elemType, boolean staticTyping, NLEMediaSettingsController_setSurfaceReDraw vts,
            da<Object> valueSerializer)
	{
		super(Collection.class, elemType, staticTyping, vts, valueSerializer);
	}

	@SuppressWarnings("unchecked")
	@Deprecated
	public CollectionJsonSerializer(JavaType elemType, boolean staticTyping, NLEMediaSettingsController_setSurfaceReDraw vts,
            AdvanceSearchConditionModel1 property,
			da<Object> valueSerializer)
	{
		// The property argument is dropped; only element type, typing flag, type serializer and
		// value serializer reach the superclass.
		this(elemType, staticTyping, vts, valueSerializer);
	}

	@SuppressWarnings("unchecked")
	public CollectionJsonSerializer(CollectionJsonSerializer src,
            AdvanceSearchConditionModel1 property, NLEMediaSettingsController_setSurfaceReDraw vts,
            da<?> valueSerializer, java.lang.Boolean unwrapSingle)
	{
		super(src, property, vts, valueSerializer, unwrapSingle);
	}

	@Override
	public H263ReaderSampleReader<?> getPercentDownloaded(NLEMediaSettingsController_setSurfaceReDraw vts) {
		// The copy keeps the current property, value serializer and single-element setting, and
		// swaps in only the given type serializer.
		return new CollectionJsonSerializer(this, getJSHierarchy, vts,
				getAuthRequestContext, accessgetDefaultAlphaAndScaleSpringp);
	}

	@SuppressWarnings("unchecked")
	public CollectionJsonSerializer copyWith(AdvanceSearchConditionModel1 property,
            NLEMediaSettingsController_setSurfaceReDraw vts, da<?> valueSer, java.lang.Boolean unwrapSingle) {
		return new CollectionJsonSerializer(this, property, vts, valueSer,
				unwrapSingle);
	}

	@SuppressWarnings("unchecked")
    public boolean isEmpty(getConnectionStatusCode prov, Collection<?> value) { return value.isEmpty(); }
	@SuppressWarnings("unchecked")
    public boolean hasSingleElement(Collection<?> value) { return value.size() == 1; }

	public final void writeCollection(Collection<?> value, JsonGenerator gen,
            getConnectionStatusCode provider) throws IOException
    {
        if (1 == value.size()) {
            // An explicit unwrap setting wins, and only when it is null does the provider's
            // WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED feature decide. Example: for the list [5] with
            // the setting null and that feature on, the output is 5 rather than [5]; with the
            // setting FALSE it stays [5].
            if ((accessgetDefaultAlphaAndScaleSpringp == null)
                ? provider.getJSHierarchy(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)
                : (accessgetDefaultAlphaAndScaleSpringp == java.lang.Boolean.TRUE)) {
                writeContents(value, gen, provider);
                return;
            }
        }
        gen.writeStartArray(value, value.size());
        writeContents(value, gen, provider);
        gen.writeEndArray();
    }

	public void writeContents(Collection<?> value, JsonGenerator gen, getConnectionStatusCode provider)
            throws IOException
    {
		// Registers the collection as the generator's current value before any element is written.
		gen.setCurrentValue(value);
		if (getAuthRequestContext != null) {
			writeContentsUsing(value, gen, provider, getAuthRequestContext);
			return;
		}

		// i counts the elements already written, so when an exception is handled it gives the
		// failing element's position; the whole loop sits inside one try, so the first failure
		// ends the iteration.
		int i = 0;
		Iterator<?> it = value.iterator();
		if (it.hasNext()) {
            getBestResultInCache serializers = this.isCompatVectorFromResourcesEnabled;
			final NLEMediaSettingsController_setSurfaceReDraw typeSer = this.resizeBeatTrackingNum;
			try {
				do {
					Object elem = it.next();
					// Null elements go to the provider's gen-only call rather than to any
					// serializer.
					if (elem == null) {
						provider.getAuthRequestContext(gen);
					} else {
						Class<?> cc = elem.getClass();
						da<Object> serializer = serializers.setCustomHttpHeaders(cc);
						if (serializer == null) {
							// On a lookup miss, a generic element type is first specialised to the
							// element's runtime class through the provider; otherwise the runtime
							// class alone is resolved.
							serializer = getPercentDownloaded.hasGenericTypes() ?
		                    		 getAuthRequestContext(serializers,
		                    				provider.setCustomHttpHeaders(getPercentDownloaded, cc),
		                    				provider) :
		                    			setCustomHttpHeaders(serializers, cc, provider);
							// Re-reads the field so later elements use whatever state the lookup
							// call above left in it.
							serializers = this.isCompatVectorFromResourcesEnabled;
						}
						if (typeSer == null) {
							serializer.setCustomHttpHeaders(elem, gen, provider);
						} else {
							serializer.getPercentDownloaded(elem, gen, provider, typeSer);
						}
					}
					++i;
				} while (it.hasNext());
			} catch (Exception e) {
                getPercentDownloaded(provider, e, value, i);
			}
		}
	}

	public void writeContentsUsing(Collection<?> value, JsonGenerator gen, getConnectionStatusCode provider, da<Object> ser)
            throws IOException
    {
		int i = 0;
		Iterator<?> it = value.iterator();
		if (it.hasNext()) {
			final NLEMediaSettingsController_setSurfaceReDraw typeSer = this.resizeBeatTrackingNum;
			do {
				Object elem = it.next();
				// Here the try covers one element at a time, so if the handler returns normally
				// the loop goes on with the next element without advancing i.
				try {
					if (elem == null) {
						provider.getAuthRequestContext(gen);
					} else {
						if (typeSer == null) {
							ser.setCustomHttpHeaders(elem, gen, provider);
						} else { // no, polymorphic
							ser.getPercentDownloaded(elem, gen, provider, typeSer);
						}
					}

					++i;
				} catch (Exception e) {
                    getPercentDownloaded(provider, e, value, i);
				}
			} while (it.hasNext());
		}
	}
}
