/*
 * Holds one OneDayStatus per entry, each with a dateStr and items that pair a type code with a
 * status code. It does not extend BaseModel, and both lists start empty.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import java.util.ArrayList;

public class ModelBeautyWorksheetStatus {

    public ArrayList<OneDayStatus> data = new ArrayList<OneDayStatus>();

    public static class OneDayStatus {
        public String dateStr;
        public ArrayList<Status> items = new ArrayList<Status>();
    }

    public static class Status {
        public int type;
        public int status;
    }


}
