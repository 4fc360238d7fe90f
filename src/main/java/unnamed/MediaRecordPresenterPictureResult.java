/*
 * Exposes a single value that can be read as a string, number, boolean or date, or decoded into a
 * given class as an object, array or list. The decoding reads can throw DecodeException.
 */
package unnamed;

import com.auth0.android.jwt.DecodeException;

import java.util.Date;
import java.util.List;

public interface MediaRecordPresenterPictureResult {

    String getString();

    Integer getInteger();

    Double getDouble();

    <T> T[] getArray(Class<T> tClazz) throws DecodeException;

    Long getLong();

    <T> List<T> getList(Class<T> tClazz) throws DecodeException;

    java.lang.Boolean getBoolean();

    <T> T getObject(Class<T> tClazz) throws DecodeException;

    Date getDate();
}
