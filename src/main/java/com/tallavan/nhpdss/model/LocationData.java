/*
 * Holds one set of location and record values as private strings, each read and written through a
 * getter and setter that do no validation or conversion. No constructor is declared, so every
 * field is null until its setter runs. Its fields are a subset of LocationInfoData's with the same
 * names and accessor names, but the classes share no supertype, so one cannot stand in for the
 * other and values must be moved across by calling the accessors.
 */
package com.tallavan.nhpdss.model;

public class LocationData
    {
        private String DIVCODE;
        private String DIVNAME;
        /**
         * The only lower-case field here; its accessors follow the usual pattern, getUserid and
         * setUserid.
         */
        private String userid;
        private String DTNCODE;
        private String DTENAME;
        private String THNCODE;
        private String THENAME;
        private String VINCODE;
        private String VIL_NAME;
        private String OBWCODE;
        /**
         * Coordinates are kept as text like the rest, so they must be parsed before any arithmetic
         * and may be null.
         */
        private String LATITUDE;
        private String LONGITUDE;
        private String OBW_PURP;
        private String OBW_LOCA;
        private String OBW_DEPTH;
        private String OBW_DIA;
        private String OBW_LININ;
        /**
         * Mixed-case name; the accessors are getWelltype and setWelltype.
         */
        private String Welltype;

        public String getWelltype() {
            return Welltype;
        }

        public void setWelltype(String welltype) {
            // The parameter welltype differs from the field only in case, so the bare name on the
            // left already refers to the field and no this. is needed.
            Welltype = welltype;
        }

        public String getDIVCODE() {
            return DIVCODE;
        }

        /**
         * Parameters in these setters share the field's exact name, so this. is required to reach
         * the field; dropping it would assign the parameter to itself.
         */
        public void setDIVCODE(String DIVCODE) {
            this.DIVCODE = DIVCODE;
        }

        public String getDIVNAME() {
            return DIVNAME;
        }

        public void setDIVNAME(String DIVNAME) {
            this.DIVNAME = DIVNAME;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getDTNCODE() {
            return DTNCODE;
        }

        public void setDTNCODE(String DTNCODE) {
            this.DTNCODE = DTNCODE;
        }

        public String getDTENAME() {
            return DTENAME;
        }

        public void setDTENAME(String DTENAME) {
            this.DTENAME = DTENAME;
        }

        public String getTHNCODE() {
            return THNCODE;
        }

        public void setTHNCODE(String THNCODE) {
            this.THNCODE = THNCODE;
        }

        public String getTHENAME() {
            return THENAME;
        }

        public void setTHENAME(String THENAME) {
            this.THENAME = THENAME;
        }

        public String getVINCODE() {
            return VINCODE;
        }

        public void setVINCODE(String VINCODE) {
            this.VINCODE = VINCODE;
        }

        public String getVIL_NAME() {
            return VIL_NAME;
        }

        public void setVIL_NAME(String VIL_NAME) {
            this.VIL_NAME = VIL_NAME;
        }

        public String getOBWCODE() {
            return OBWCODE;
        }

        public void setOBWCODE(String OBWCODE) {
            this.OBWCODE = OBWCODE;
        }

        public String getLATITUDE() {
            return LATITUDE;
        }

        public void setLATITUDE(String LATITUDE) {
            this.LATITUDE = LATITUDE;
        }

        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public void setLONGITUDE(String LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }

        public String getOBW_PURP() {
            return OBW_PURP;
        }

        public void setOBW_PURP(String OBW_PURP) {
            this.OBW_PURP = OBW_PURP;
        }

        public String getOBW_LOCA() {
            return OBW_LOCA;
        }

        public void setOBW_LOCA(String OBW_LOCA) {
            this.OBW_LOCA = OBW_LOCA;
        }

        public String getOBW_DEPTH() {
            return OBW_DEPTH;
        }

        public void setOBW_DEPTH(String OBW_DEPTH) {
            this.OBW_DEPTH = OBW_DEPTH;
        }

        public String getOBW_DIA() {
            return OBW_DIA;
        }

        public void setOBW_DIA(String OBW_DIA) {
            this.OBW_DIA = OBW_DIA;
        }

        public String getOBW_LININ() {
            return OBW_LININ;
        }

        public void setOBW_LININ(String OBW_LININ) {
            this.OBW_LININ = OBW_LININ;
        }
}
