/*
 * Supplies Jackson deserializers for QName, XMLGregorianCalendar and Duration. getJSHierarchy
 * matches the requested raw class and returns an XmlValueDeserializer tagged with a kind code, or
 * null for any other class. setCustomHttpHeaders(config, class) accepts the same three classes.
 * The deserializer converts strings by kind, and calendars also accept integer timestamps, which
 * go through a Date. One DatatypeFactory, built when the class loads, is shared by all instances.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

public class XmlDeserializers extends getDesignInformation.isCompatVectorFromResourcesEnabled
{
    protected final static int TYPE_DURATION = 1;
    
    protected final static int TYPE_XML_GREGORIAN_CALENDAR = 2;
    
    protected final static int TYPE_QNAME = 3;

    /**
     * If the factory cannot be configured, the RuntimeException makes class initialization fail,
     * so nothing here is usable.
     */
    final static DatatypeFactory DATATYPE_FACTORY;
    
    static {
        try {
            DATATYPE_FACTORY = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> getJSHierarchy(JavaType type, NativeAnimatedModule20 config,
            _deprecated_encodedUsername beanDesc)
    {
        // Classes are compared by identity, so a subclass of these types falls through to null.
        Class<?> raw = type.getRawClass();
        
        if (raw == QName.class) {
            return new XmlValueDeserializer(raw, TYPE_QNAME);
        }
        if (raw == XMLGregorianCalendar.class) {
            return new XmlValueDeserializer(raw, TYPE_XML_GREGORIAN_CALENDAR);
        }
        if (raw == Duration.class) {
            return new XmlValueDeserializer(raw, TYPE_DURATION);
        }
        
        // not one of the supported XML types
        return null;        
    }

    @Override
    public boolean setCustomHttpHeaders(NativeAnimatedModule20 config, Class<?> valueClass) {
        // Keep these checks in step with getJSHierarchy when adding a type.
        return (valueClass == QName.class)
                || (valueClass == XMLGregorianCalendar.class)
                || (valueClass == Duration.class)
                ;
    }

    /*
    /**********************************************************************
    /* JAXP/XML-specific deserializers
    /**********************************************************************
     */
    
    public static class XmlValueDeserializer extends gt<Object>
    {
        private static final long serialVersionUID = 1L;

        /**
         * Holds one of the TYPE_ constants and selects the branch in the string conversion.
         */
        protected final int kind;
        
        public XmlValueDeserializer(Class<?> cls, int k) {
            super(cls);
            kind = k;
        }

        @Override
        public Object setCustomHttpHeaders(JsonParser p, cy ctxt) throws IOException
        {
            // calendars may also be given as integer timestamps
            if ((kind == TYPE_XML_GREGORIAN_CALENDAR) && p.hasToken(JsonToken.VALUE_NUMBER_INT)) {
                // a_ yields a Date from the parser, which toXmlCalendar turns into a calendar. Any
                // other token goes through the superclass path.
                return toXmlCalendar(ctxt, a_(p, ctxt));
            }
            return super.setCustomHttpHeaders(p,  ctxt);
        }

        @Override
        protected Object setCustomHttpHeaders(String value, cy ctxt)
                throws IOException
        {
            // A kind outside the three constants reaches the IllegalStateException below.
            switch (kind) {
            case TYPE_DURATION:
                return DATATYPE_FACTORY.newDuration(value);
            case TYPE_XML_GREGORIAN_CALENDAR:
                Date d;
                try {
                    // The text is tried as a Date through the context first, and the lexical parse
                    // runs only when that throws.
                    d = getPercentDownloaded(value, ctxt);
                } catch (JsonMappingException ex) {
                    // fall back to the lexical XML calendar form
                    return DATATYPE_FACTORY.newXMLGregorianCalendar(value);
                }
                return toXmlCalendar(ctxt, d);
            case TYPE_QNAME:
                // QName.valueOf reads "{namespace}local", or a bare local name with an empty
                // namespace.
                return QName.valueOf(value);
            }
            throw new IllegalStateException();
        }

        protected XMLGregorianCalendar toXmlCalendar(cy ctxt, Date d) {
            if (d == null) {
                return null;
            }
            // setTime fixes the instant. Changing the zone afterwards alters only the field
            // values, not the instant.
            GregorianCalendar c = new GregorianCalendar();
            c.setTime(d);
            // apply the context's time zone, if one is set
            TimeZone tz = ctxt.dstDuration();
            if (tz != null) {
                c.setTimeZone(tz);
            }
            return DATATYPE_FACTORY.newXMLGregorianCalendar(c);
        }
    }
}
