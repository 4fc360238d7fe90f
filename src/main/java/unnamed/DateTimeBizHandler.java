/*
 * Carries a single Date for a ServerApiBizHandler message, reading and writing it as a DateFormats
 * string under the JSON key "value" and reporting "dateTime" as its type.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class DateTimeBizHandler extends ServerApiBizHandler {
    public static final String DATE_TIME_KEY = "dateTime";
    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }


    @Override
    public void readJson(JSONObject jsonObject) throws JSONException {
        super.readJson(jsonObject);
        Date date = DateFormats.parse(jsonObject.getString("value"));
        setDate(date);
    }

    @Override
    public void writeJson(JSONStringer jsonStringer) throws JSONException {
        super.writeJson(jsonStringer);
        jsonStringer.key("value").value(DateFormats.format(getDate()));
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DateTimeBizHandler that = (DateTimeBizHandler) o;

        // Dates match when both are null or Date.equals holds.
        if (date != null ? !date.equals(that.date) : that.date != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the date into the superclass hash with multiplier 31, using 0 for a null date, so
        // equal handlers hash alike.
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override
    public String getType() {
        return DATE_TIME_KEY;
    }
}
