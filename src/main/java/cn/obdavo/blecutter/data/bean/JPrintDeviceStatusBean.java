/*
 * Models a status reply as an int id plus a nested Result that holds battery, category,
 * sub_category, error and time_left. Result keeps its snake_case field names exactly as written.
 * Neither class implements Serializable, and both offer only plain accessors.
 */
package cn.obdavo.blecutter.data.bean;

public class JPrintDeviceStatusBean {

    /**
     * Null until set, so chaining getResult().getBattery() throws NullPointerException when no
     * result was supplied.
     */
    private Result result;
    private int id;

    public Result getResult() {
        return result;
    }

    public int getId() {
        return id;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * An inner, non-static class, so each Result holds a reference to its JPrintDeviceStatusBean,
     * and creating one directly with new needs an outer instance.
     */
    public class Result {

        private int battery;
        private String category;
        private String sub_category;
        private int error;
        private int time_left;

        public int getBattery() {
            return battery;
        }

        public String getCategory() {
            return category;
        }

        public int getError() {
            return error;
        }

        public String getSub_category() {
            return sub_category;
        }

        public int getTime_left() {
            return time_left;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setSub_category(String sub_category) {
            this.sub_category = sub_category;
        }

        public void setTime_left(int time_left) {
            this.time_left = time_left;
        }
    }
}
