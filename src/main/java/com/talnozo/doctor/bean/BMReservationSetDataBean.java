/*
 * Maps a paged JSON response into Java objects through Gson's @SerializedName keys. The top level
 * holds the totals and a list of Rows. Each Rows entry holds place and year/month fields plus two
 * lists of ConsultationMechanismDateSets: consultationMechanismDateSets is flat, while dateSetList
 * groups entries under a visitDate with an am and a pm slot. Every type implements Serializable,
 * so a filled tree can go through Java serialization. The setters do no checks, so any field is
 * null when the JSON lacks its key.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the List instances it holds are themselves
 * serializable; the ArrayList that Gson builds for a List field by default is.
 */
public class BMReservationSetDataBean implements Serializable {

    /**
     * Boxed Integer rather than int, so a missing "total" key leaves null instead of 0; callers
     * that unbox it to int without a null check get a NullPointerException.
     */
    @SerializedName("total")
    private Integer total;
    /**
     * Set separately from total; no code here derives one from the other or checks that they agree
     * with rows.size().
     */
    @SerializedName("totalPage")
    private Integer totalPage;
    /**
     * Holds the entries for one page only; it is null, not an empty list, when the JSON has no
     * "rows" key.
     */
    @SerializedName("rows")
    private List<Rows> rows;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so Gson can build instances without an enclosing
     * BMReservationSetDataBean, and serializing one Rows does not drag its outer object along.
     */
    public static class Rows implements Serializable{
        @SerializedName("address")
        private String address;
        @SerializedName("cityName")
        private String cityName;
        /**
         * Integer ids stay null when absent; comparing two of them with == compares boxes, so
         * equals or intValue is needed for values outside the small cached range.
         */
        @SerializedName("doctorId")
        private Integer doctorId;
        @SerializedName("enableStatus")
        private String enableStatus;
        @SerializedName("mechanismId")
        private Integer mechanismId;
        @SerializedName("mechanismName")
        private String mechanismName;
        @SerializedName("mechanismNatureName")
        private String mechanismNatureName;
        /**
         * month and year are kept as separate numbers, exactly as the JSON gives them; nothing
         * here checks their range or builds a date from them.
         */
        @SerializedName("month")
        private Integer month;
        @SerializedName("provinceName")
        private String provinceName;
        @SerializedName("year")
        private Integer year;
        /**
         * Flat list of entries; each carries its own visitDate and timeType, so nothing in this
         * class ties an entry to a slot in dateSetList.
         */
        @SerializedName("consultationMechanismDateSets")
        private List<ConsultationMechanismDateSets> consultationMechanismDateSets;
        /**
         * The same kind of entry regrouped per visitDate; nothing in the code keeps this list and
         * consultationMechanismDateSets in step.
         */
        @SerializedName("dateSetList")
        private List<DateSetList> dateSetList;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public Integer getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(Integer doctorId) {
            this.doctorId = doctorId;
        }

        public String getEnableStatus() {
            return enableStatus;
        }

        public void setEnableStatus(String enableStatus) {
            this.enableStatus = enableStatus;
        }

        public Integer getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(Integer mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public String getMechanismNatureName() {
            return mechanismNatureName;
        }

        public void setMechanismNatureName(String mechanismNatureName) {
            this.mechanismNatureName = mechanismNatureName;
        }

        public Integer getMonth() {
            return month;
        }

        public void setMonth(Integer month) {
            this.month = month;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public Integer getYear() {
            return year;
        }

        public void setYear(Integer year) {
            this.year = year;
        }

        public List<ConsultationMechanismDateSets> getConsultationMechanismDateSets() {
            return consultationMechanismDateSets;
        }

        public void setConsultationMechanismDateSets(List<ConsultationMechanismDateSets> consultationMechanismDateSets) {
            this.consultationMechanismDateSets = consultationMechanismDateSets;
        }

        public List<DateSetList> getDateSetList() {
            return dateSetList;
        }

        public void setDateSetList(List<DateSetList> dateSetList) {
            this.dateSetList = dateSetList;
        }

        /**
         * One visitDate with at most one entry in each of the am and pm slots; either slot is null
         * when the JSON leaves it out.
         */
        public static class DateSetList implements Serializable {
            @SerializedName("am")
            private ConsultationMechanismDateSets am;
            /**
             * pm has the same type as am, so each slot holds a whole ConsultationMechanismDateSets
             * record, including its own visitDate, which may differ from this object's visitDate
             * since nothing compares the two.
             */
            @SerializedName("pm")
            private ConsultationMechanismDateSets pm;
            @SerializedName("visitDate")
            private String visitDate;
            public boolean isTip;

            /**
             * The only constructor, so code building a DateSetList by hand must pick isTip; am, pm
             * and visitDate stay null until their setters are called.
             */
            public DateSetList(boolean isTip) {
                this.isTip = isTip;
            }

            public ConsultationMechanismDateSets getAm() {
                return am;
            }

            public void setAm(ConsultationMechanismDateSets am) {
                this.am = am;
            }

            public ConsultationMechanismDateSets getPm() {
                return pm;
            }

            public void setPm(ConsultationMechanismDateSets pm) {
                this.pm = pm;
            }

            public String getVisitDate() {
                return visitDate;
            }

            public void setVisitDate(String visitDate) {
                this.visitDate = visitDate;
            }

            @Override
            public String toString() {
                // Calls the toString of am and pm, so the output nests their full field lists; a
                // null slot prints as "null".
                return "DateSetList{" +
                        "isTip=" + isTip +
                        ", am=" + am +
                        ", pm=" + pm +
                        ", visitDate='" + visitDate + '\'' +
                        '}';
            }
        }

        /**
         * Shared by both lists in Rows; every field here comes straight from its JSON key with no
         * conversion beyond Gson's type mapping.
         */
        public static class ConsultationMechanismDateSets implements Serializable{
            @SerializedName("approximateState")
            private String approximateState;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("doctorId")
            private Integer doctorId;
            @SerializedName("id")
            private Integer id;
            @SerializedName("mechanismId")
            private Integer mechanismId;
            /**
             * numberAppointmentSource and numberSource are stored as given; no code here compares
             * them or keeps one within the other.
             */
            @SerializedName("numberAppointmentSource")
            private Integer numberAppointmentSource;
            @SerializedName("numberSource")
            private Integer numberSource;
            /**
             * BigDecimal keeps the JSON number's exact decimal digits, so a fee of 0.1 stays 0.1
             * instead of becoming the nearest double; compare fees with compareTo, since equals
             * also compares scale and treats 5.0 and 5.00 as different.
             */
            @SerializedName("registrationFee")
            private BigDecimal registrationFee;
            /**
             * Kept as a raw String; nothing here limits it to particular values or links it to the
             * am or pm slot that holds this entry.
             */
            @SerializedName("timeType")
            private String timeType;
            @SerializedName("updateBy")
            private String updateBy;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("visitDate")
            private String visitDate;
            @SerializedName("visitStatus")
            private String visitStatus;

            @Override
            public String toString() {
                // Prints every field, with strings in single quotes and numbers bare; a null field
                // prints as null without quotes.
                return "ConsultationMechanismDateSets{" +
                        "approximateState='" + approximateState + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", doctorId=" + doctorId +
                        ", id=" + id +
                        ", mechanismId=" + mechanismId +
                        ", numberAppointmentSource=" + numberAppointmentSource +
                        ", numberSource=" + numberSource +
                        ", registrationFee=" + registrationFee +
                        ", timeType='" + timeType + '\'' +
                        ", updateBy='" + updateBy + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", visitDate='" + visitDate + '\'' +
                        ", visitStatus='" + visitStatus + '\'' +
                        '}';
            }

            public String getApproximateState() {
                return approximateState;
            }

            public void setApproximateState(String approximateState) {
                this.approximateState = approximateState;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Integer getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(Integer doctorId) {
                this.doctorId = doctorId;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getMechanismId() {
                return mechanismId;
            }

            public void setMechanismId(Integer mechanismId) {
                this.mechanismId = mechanismId;
            }

            public Integer getNumberAppointmentSource() {
                return numberAppointmentSource;
            }

            public void setNumberAppointmentSource(Integer numberAppointmentSource) {
                this.numberAppointmentSource = numberAppointmentSource;
            }

            public Integer getNumberSource() {
                return numberSource;
            }

            public void setNumberSource(Integer numberSource) {
                this.numberSource = numberSource;
            }

            public BigDecimal getRegistrationFee() {
                return registrationFee;
            }

            public void setRegistrationFee(BigDecimal registrationFee) {
                this.registrationFee = registrationFee;
            }

            public String getTimeType() {
                return timeType;
            }

            public void setTimeType(String timeType) {
                this.timeType = timeType;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getVisitDate() {
                return visitDate;
            }

            public void setVisitDate(String visitDate) {
                this.visitDate = visitDate;
            }

            public String getVisitStatus() {
                return visitStatus;
            }

            public void setVisitStatus(String visitStatus) {
                this.visitStatus = visitStatus;
            }
        }
    }


}
