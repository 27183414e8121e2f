/*
 * Models a two-level list: a named group that can be expanded, holding child categories that can
 * be picked. The selection flags start false and change only through their setters. Clearing an
 * earlier pick therefore means setting the old child's itemSelect back to false.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * A group of classic formula categories. parentSelect and itemSelect mark the expanded group and
 * the picked category and are set on the client only.
 */
public class ClassicsGroup {
    private String name;
    private boolean parentSelect;
    private List<Children> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isParentSelect() {
        return parentSelect;
    }

    public void setParentSelect(boolean parentSelect) {
        this.parentSelect = parentSelect;
    }

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    public static class Children {
        /**
         * The category id is an int, so it reads 0 when never set, while name stays null.
         */
        private int id;
        private String name;
        /**
         * Nothing here ties this flag to the parent's parentSelect. Keeping a picked child inside
         * the expanded group is left to the caller.
         */
        private boolean itemSelect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isItemSelect() {
            return itemSelect;
        }

        public void setItemSelect(boolean itemSelect) {
            this.itemSelect = itemSelect;
        }
    }
}
