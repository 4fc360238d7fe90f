/*
 * Abstract base for settings whose identity is the string from getKey(). Two instances with equal
 * keys are equal and hash alike, whatever their flags hold, so a set or map keeps one per key.
 * Subclasses fill themselves from JSON through fromJson.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * Base for settings identified by a key; equality and hash code follow {@link #getKey()}.
 */
public abstract class SettingsBase {

    public boolean optionB;
    public boolean optionC;
    public boolean optionA;
    /**
     * Neither constructor sets optionD, so it starts false until assigned.
     */
    public boolean optionD;

    abstract public boolean fromJson(JSONObject jsonObject) throws JSONException;

    abstract public String getKey();

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SettingsBase)) return false;
        SettingsBase w = (SettingsBase) obj;
        return Objects.equals(getKey(), w.getKey());
    }

    public SettingsBase(boolean optionB, boolean optionC, boolean optionA) {
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionA = optionA;
    }

    /**
     * Leaves optionA false, the same as passing false to the three-flag constructor.
     */
    public SettingsBase(boolean optionB, boolean optionC) {
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionA = false;
    }
}
