/*
 * Copies the four settings of another ClientSettings and adds a mutable int status. The status
 * starts at 0 and is set and read through plain accessors.
 */
package unnamed;

class StatusClientSettings extends ClientSettings {
    private int status;

    public void setStatus(int error) {
        status = error;
    }

    public int getStatus(){
        return status;
    }
    public StatusClientSettings(ClientSettings clientSettings) {
        super(clientSettings.getFirstSetting(), clientSettings.getSecondSetting(),
                clientSettings.getThirdSetting(), clientSettings.getFourthSetting());
        status = 0;
    }
}
