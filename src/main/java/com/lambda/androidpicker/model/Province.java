/*
 * A plain fastjson bean for a three-level area tree: a province holds its cities, each city holds
 * its counties, and every level carries only an areaName. fastjson fills the private fields
 * through the setters, so the setter names must match the JSON keys.
 */
package com.lambda.androidpicker.model;

import java.util.List;

/** A province of the area picker, read with fastjson from assets/province.json. */
public class Province {
    private String areaName;
    private List<Cities> cities;

    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public List<Cities> getCities() { return cities; }
    public void setCities(List<Cities> cities) { this.cities = cities; }

    /**
     * The nested classes are static, so fastjson can create them without an enclosing Province.
     */
    public static class Cities {
        private String areaName;
        private List<Counties> counties;

        public String getAreaName() { return areaName; }
        public void setAreaName(String areaName) { this.areaName = areaName; }
        public List<Counties> getCounties() { return counties; }
        public void setCounties(List<Counties> counties) { this.counties = counties; }

        public static class Counties {
            private String areaName;

            public String getAreaName() { return areaName; }
            public void setAreaName(String areaName) { this.areaName = areaName; }
        }
    }
}
