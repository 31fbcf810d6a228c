/*
 * Declares the Room operations shared by every entity type T: writes that either replace a row
 * with a clashing key or fail on it, deletes, updates, and raw queries whose SQL is built at run
 * time. findAll and deleteAll take the table name from T as bound in the class hierarchy, so T
 * must be a concrete class there.
 */
package mars.nomad.com.l8_room;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The operations every DAO shares; the generated *Dao_Impl classes implement them. Each table is
 * named after its entity class.
 */
public abstract class NsDao<T> {

    /**
     * A row with the same primary key is replaced, and the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long save(T item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] saveAll(List<T> item);

    /**
     * A key clash aborts here with an exception instead, which insertWithCallback turns into
     * onFailed.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    public abstract long insert(T item);

    @Insert(onConflict = OnConflictStrategy.FAIL)
    public abstract long[] insertAll(List<T> item);

    @Delete
    public abstract void delete(T item);

    @Update
    public abstract void update(T item);

    @RawQuery
    protected abstract List<T> doFindQuery(SupportSQLiteQuery query);

    @RawQuery
    protected abstract T doFind(SupportSQLiteQuery query);

    @RawQuery
    protected abstract int doDeleteAll(SupportSQLiteQuery query);

    @RawQuery
    protected abstract int setQuery(SupportSQLiteQuery query);

    /**
     * The simple name of T, found from the NsDao&lt;T&gt; this DAO extends.
     */
    protected String getTableName() {
        Class<?> cls = getClass();
        // Climbs from the runtime class, e.g. FooDao_Impl, up to the class that directly extends
        // NsDao, e.g. FooDao extends NsDao<Foo>, whose type argument then gives "Foo".
        while (cls.getSuperclass() != NsDao.class) {
            cls = cls.getSuperclass();
        }
        Type entity = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        return ((Class<?>) entity).getSimpleName();
    }

    List<T> findAll() {
        return doFindQuery(new SimpleSQLiteQuery("SELECT * FROM " + getTableName()));
    }

    int deleteAll() {
        return doDeleteAll(new SimpleSQLiteQuery("DELETE FROM " + getTableName()));
    }
}
