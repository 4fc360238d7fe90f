/*
 * Immutable bundle of settings for writing object ids: the Java type, an optional encoded property
 * name, the id generator, an optional serializer for id values, and a boolean flag. The create
 * method builds the name from NameInfo and leaves the serializer null. Changes come from withFlag
 * and withValueSerializer, which return copies, so a serializer can only be attached after
 * creation.
 */
package unnamed;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.databind.JavaType;

public final class HlsPlaylistTrackerFactory
{
    protected HlsPlaylistTrackerFactory(JavaType type, EncodedString propertyName, ObjectIdGenerator<?> generator, ObjectValueSerializer<?> valueSerializer, boolean flag)
    {
        this.type = type;
        this.propertyName = propertyName;
        this.generator = generator;
        this.valueSerializer = (ObjectValueSerializer<Object>)valueSerializer;
        this.flag = flag;
    }

    public static HlsPlaylistTrackerFactory create(JavaType type, NameInfo nameInfo, ObjectIdGenerator<?> generator, boolean flag)
    {
        String name;
        // A null NameInfo and a NameInfo whose name is null both give a null property name.
        if (nameInfo == null) {
            name = null;
        } else {
            name = nameInfo.getName();
        }
        SimpleEncodedString propertyName;
        if (name != null) {
            propertyName = new SimpleEncodedString(name);
        } else {
            propertyName = null;
        }
        return new HlsPlaylistTrackerFactory(type, propertyName, generator, null, flag);
    }

    public HlsPlaylistTrackerFactory withFlag(boolean flag)
    {
        // Returns the same instance when the flag is unchanged. withValueSerializer, by contrast,
        // always makes a copy.
        if (flag == this.flag) {
            return this;
        }
        return new HlsPlaylistTrackerFactory(this.type, this.propertyName, this.generator, this.valueSerializer, flag);
    }

    public HlsPlaylistTrackerFactory withValueSerializer(ObjectValueSerializer<?> valueSerializer)
    {
        return new HlsPlaylistTrackerFactory(this.type, this.propertyName, this.generator, valueSerializer, this.flag);
    }

    public final EncodedString propertyName;
    public final boolean flag;
    public final ObjectValueSerializer<Object> valueSerializer;
    public final ObjectIdGenerator<?> generator;
    public final JavaType type;
}
