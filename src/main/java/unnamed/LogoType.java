package unnamed;

/**
 * The company-logo layouts of a job (JobModel.logoTypeId). Only "single" is read: the job detail
 * sizes a single logo smaller than the other layouts. Its id is taken as 1, the first id as the
 * API's other numbered types start theirs (e.g. OrderChannelEnum).
 */
public enum LogoType {
    single(1);

    private final int id;

    LogoType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
