/*
 * Holds a scheduled entry's id, title, description, start and end dates, and type as a mutable
 * bean with no validation. Setters store whatever they are given, null included, and the Date
 * objects are kept by reference.
 */
package unnamed;

import java.util.Date;

public class ScheduledItem {
    private String id;
    private String title;
    private String description;
    private Date startDate;
    private Date endDate;
    private ScheduledItemType type;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id= id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title= title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description= description;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate= endDate;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate= startDate;
    }

    public ScheduledItemType getType() {
        return this.type;
    }

    public void setType(ScheduledItemType type) {
        this.type= type;
    }

    /**
     * Reads no field and always returns null.
     */
    @Deprecated
    public Throwable getThrowable() {
        return null;
    }
}
