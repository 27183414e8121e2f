/*
 * Holds one parent processing method and its child methods, with plain getter and setter pairs and
 * a client-side selection flag at each level. The parent keeps its flag in the public field
 * isSelect, which callers read directly. Each ChildList keeps a private select flag behind
 * isSelect and setSelect. A child points back to its parent through parentId; in the prescription
 * test data, children 11 and 12 carry parentId 1, the parent's id.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A parent processing method (decoction, powder ...) with its child methods. isSelect marks the
 * expanded entry in the pickers and is set on the client only. Serializable because the tab
 * list is passed in a Bundle.
 */
public class ProcessingMode implements Serializable {
    /**
     * Boxed, so a parent whose id was never set returns null here, while ChildList's int id
     * defaults to 0.
     */
    private Integer id;
    private String name;
    private int type;
    private int enableFlag;
    /**
     * Stays null until set, so code that walks the children must handle that case.
     */
    private List<ChildList> childList;
    public boolean isSelect;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(int enableFlag) {
        this.enableFlag = enableFlag;
    }

    public List<ChildList> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildList> childList) {
        this.childList = childList;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public static class ChildList implements Serializable {
        private int id;
        private Integer parentId;
        private String name;
        /**
         * In the prescription tests this type is the number submitted as processMethod: 8 for the
         * oral decoction child and 9 for the external one.
         */
        private int type;
        private int enableFlag;
        private String imageUrl;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Integer getParentId() {
            return parentId;
        }

        public void setParentId(Integer parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public int getEnableFlag() {
            return enableFlag;
        }

        public void setEnableFlag(int enableFlag) {
            this.enableFlag = enableFlag;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
