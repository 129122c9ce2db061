package lorlelin;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;

import io.reactivex.ObservableEmitter;

/**
 * 表更新观察者类
 * 用于观察数据库表的变化
 */
public class TableUpdateObserver extends InvalidationTracker.Observer {
    // 数据库引用
    public final RoomDatabase database;
    // 用于发布表更新通知的Emitter
    public final ObservableEmitter<Object> emitter;
    
    /**
     * 构造函数
     * @param database 数据库实例
     * @param tables 要观察的表名数组
     * @param emitter 用于发布更新通知的Emitter
     */
    public TableUpdateObserver(RoomDatabase database, String[] tables, ObservableEmitter<Object> emitter) {
        // The table names go to the base observer. Any change to them emits one NOTHING value
        // without table names, so subscribers must re-query.
        super(tables);
        this.database = database;
        this.emitter = emitter;
    }

    /**
     * 当表发生变化时被调用
     * @param tables 发生变化的表名集合
     */
    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        // 发送通用更新通知
        emitter.onNext(RxQuery.NOTHING);
    }
}
