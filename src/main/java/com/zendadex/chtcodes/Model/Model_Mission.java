/*
 * Holds a mission's name and description, each behind a getter and setter; both are null until
 * set.
 */
package com.zendadex.chtcodes.Model;

public class Model_Mission {
    String Mission_name,Mission_desc;

    public Model_Mission() {
    }

    public String getMission_name() {
        return Mission_name;
    }

    public void setMission_name(String mission_name) {
        this.Mission_name = mission_name;
    }

    public String getMission_desc() {
        return Mission_desc;
    }

    public void setMission_desc(String mission_desc) {
        this.Mission_desc = mission_desc;
    }
}
