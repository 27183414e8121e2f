/*
 * Holds one drug's index and name plus a list of ScreenResults, each a set of String fields (type,
 * items, module name, severity, code, warning). The fields are public and also have getters and
 * setters, so both paths read and change the same values; nothing validates them.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class BMScreenResultDrugsBean implements Serializable {

    public String DrugIndex;
    public String DrugName;
    private List<ScreenResults> screenResults;

    public String getDrugIndex() {
        return DrugIndex;
    }

    /**
     * The parameter is spelled in lower case and the field in upper case, so the bare assignment
     * writes the field without needing this.
     */
    public void setDrugIndex(String drugIndex) {
        DrugIndex = drugIndex;
    }

    public String getDrugName() {
        return DrugName;
    }

    public void setDrugName(String drugName) {
        DrugName = drugName;
    }

    public List<ScreenResults> getScreenResults() {
        return screenResults;
    }

    public void setScreenResults(List<ScreenResults> screenResults) {
        this.screenResults = screenResults;
    }

    /**
     * Inner, not static, class: each ScreenResults holds a hidden reference to a
     * BMScreenResultDrugsBean, so it can only be created through an outer instance, and
     * Java-serializing it also serializes that outer object.
     */
    public class ScreenResults implements Serializable{
        public String DetailType;
        public String ModuleItems;
        public String ModuleName;
        public String Severity;
        public String SlCode;
        public String Warning;

        public String getSlCode() {
            return SlCode;
        }

        public void setSlCode(String slCode) {
            SlCode = slCode;
        }

        public String getWarning() {
            return Warning;
        }

        public void setWarning(String warning) {
            Warning = warning;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public void setModuleName(String moduleName) {
            ModuleName = moduleName;
        }

        public String getDetailType() {
            return DetailType;
        }

        public void setDetailType(String detailType) {
            DetailType = detailType;
        }

        public String getModuleItems() {
            return ModuleItems;
        }

        public void setModuleItems(String moduleItems) {
            ModuleItems = moduleItems;
        }

        public String getSeverity() {
            return Severity;
        }

        public void setSeverity(String severity) {
            Severity = severity;
        }
    }
}
