/*
 * Maps ServiceTicket objects to rows of the SERVICE_TICKET table, keyed by the order number
 * string. The indices in Properties fix each field's column position, and the same positions are
 * used when writing and reading: bind parameters are one higher because SQL binding counts from 1,
 * and cursor reads add the caller's offset. Null text fields are left unbound on write and come
 * back as null on read. The order type is a non-null integer column.
 */
package com.talnozo.doctor.greendao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnozo.doctor.greendao.ServiceTicket;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SERVICE_TICKET".
*/
public class ServiceTicketDao extends AbstractDao<ServiceTicket, String> {

    public static final String TABLENAME = "SERVICE_TICKET";

    /**
     * Properties of entity ServiceTicket.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 with the primary-key flag set, so the order number is the entity key used by
         * getKey and readKey.
         */
        public final static Property OrderNo = new Property(0, String.class, "orderNo", true, "ORDER_NO");
        public final static Property Photos = new Property(1, String.class, "photos", false, "PHOTOS");
        public final static Property OrderType = new Property(2, int.class, "orderType", false, "ORDER_TYPE");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
    }


    public ServiceTicketDao(DaoConfig config) {
        super(config);
    }
    
    public ServiceTicketDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties indices, because the bind and read methods
        // address columns only by position.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_TICKET\" (" + //
                "\"ORDER_NO\" TEXT PRIMARY KEY NOT NULL ," + // 0: orderNo
                "\"PHOTOS\" TEXT," + // 1: photos
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 2: orderType
                "\"REMARK\" TEXT);"); // 3: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_TICKET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceTicket entity) {
        // Clearing first means a null field leaves its parameter as SQL NULL, rather than keeping
        // a value bound for an earlier entity when the statement is reused.
        stmt.clearBindings();
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(1, orderNo);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(2, photos);
        }
        // orderType is a primitive int, so it is always bound, widened to long.
        stmt.bindLong(3, entity.getOrderType());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceTicket entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // the two must be changed together.
        stmt.clearBindings();
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(1, orderNo);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(2, photos);
        }
        stmt.bindLong(3, entity.getOrderType());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ServiceTicket readEntity(Cursor cursor, int offset) {
        // orderType is read with getInt and no null check, relying on the NOT NULL column.
        ServiceTicket entity = new ServiceTicket( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // photos
            cursor.getInt(offset + 2), // orderType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ServiceTicket entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructing
        // overload.
        entity.setOrderNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPhotos(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderType(cursor.getInt(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ServiceTicket entity, long rowId) {
        // The key is the order number the caller set, so the SQLite rowId is ignored.
        return entity.getOrderNo();
    }
    
    @Override
    public String getKey(ServiceTicket entity) {
        if(entity != null) {
            return entity.getOrderNo();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServiceTicket entity) {
        // entity must be non-null here; one whose order number is null counts as having no key.
        return entity.getOrderNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true tells the base class that existing entity objects may be refilled in place through
        // the three-argument readEntity.
        return true;
    }
    
}
