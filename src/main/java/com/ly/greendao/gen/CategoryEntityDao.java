/*
 * Maps CategoryEntity objects to rows of the CATEGORY_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these overrides whenever it writes, reads or keys an entity. bindValues
 * copies fields into statement parameters, and readEntity copies cursor columns back. Both work by
 * position: property ordinal n is column n in createTable, bind index n+1 and cursor column
 * offset+n, so all four must change together. Entities this DAO loads or inserts also receive the
 * held session through attachEntity.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.news.CategoryEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CATEGORY_ENTITY".
*/
public class CategoryEntityDao extends AbstractDao<CategoryEntity, Long> {

    public static final String TABLENAME = "CATEGORY_ENTITY";

    /**
     * Properties of entity CategoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key and maps to SQLite's "_id" column. Type and Position are primitive
         * ints backed by NOT NULL columns, while IsChoose is a nullable Integer.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Desc = new Property(1, String.class, "desc", false, "DESC");
        public final static Property IsChoose = new Property(2, Integer.class, "isChoose", false, "IS_CHOOSE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and attachEntity hands that null to entities.
     */
    private DaoSession daoSession;


    public CategoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Names are double-quoted, which lets the SQL keyword DESC serve as a column name. With
        // ifNotExists true, a table that already exists is left as it is instead of causing an
        // error.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DESC\" TEXT ," + // 1: desc
                "\"IS_CHOOSE\" INTEGER ," + // 2: isChoose
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"POSITION\" INTEGER NOT NULL );"); // 4: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binding indexes are 1-based, one above each property ordinal. clearBindings first resets all
     * parameters to NULL, so a skipped null field stores NULL instead of a value left from the
     * previous entity bound to the same statement. A null id therefore leaves "_id" for SQLite to
     * assign on insert.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CategoryEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }

        Integer isChoose = entity.getIsChoose();
        if (isChoose != null) {
            stmt.bindLong(3, isChoose);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getPosition());
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; keep both in
     * step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CategoryEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }

        Integer isChoose = entity.getIsChoose();
        if (isChoose != null) {
            stmt.bindLong(3, isChoose);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getPosition());
    }

    @Override
    protected final void attachEntity(CategoryEntity entity) {
        super.attachEntity(entity);
        // Runs after the base attach step and gives the entity the session held in the field.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is this entity's first column in the cursor, so a row can hold other columns before
     * these; with offset 3, id comes from column 3 and position from column 7. Nullable columns
     * are tested with isNull so they come back as null, not as a number.
     */
    @Override
    public CategoryEntity readEntity(Cursor cursor, int offset) {
        CategoryEntity entity = new CategoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // desc
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // isChoose
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4) // position
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDesc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsChoose(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
     }
    
    /**
     * Stores the row id SQLite gave the new row so that hasKey and getKey then see it; a category
     * inserted with a null id that lands in row 12 ends with id 12.
     */
    @Override
    public final Long updateKeyAfterInsert(CategoryEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CategoryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity.
     */
    @Override
    public boolean hasKey(CategoryEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
