/*
 * Plain Java-serializable record of category fields: ids, names in two language fields, status,
 * account and timestamps kept as strings, with no logic of its own.
 */
package com.norvitix.android.network.models;

import java.io.Serializable;

public class SR2MenuCatModel implements Serializable {
    public String fileCategoryId;
    public int fileTypeId;
    public String nameLang1;
    public String createTime;
    public String boUsername;
    public String name;
    public int status;
    public String nameLang2;
    public int corpAccountId;
    public String submitTime;
    public String modifyTime;
    public String submitIP;
}
