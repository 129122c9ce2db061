/*
 * Turns any lifecycle observer object into a LifecycleEventObserver. Objects that already
 * implement DefaultLifecycleObserver or LifecycleEventObserver are adapted or returned directly.
 * For other objects, the factory looks up the class's kind in a per-class cache, resolving and
 * caching it on first use. The generated kind comes with a list of generated adapter constructors,
 * which are stored in a second map. Those constructors are gathered from the class itself or from
 * its lifecycle-aware superclass and interfaces, and are instantiated around the object. All other
 * classes fall back to a reflective observer.
 */
package lorlelin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.CompositeGeneratedAdaptersObserver;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SingleGeneratedAdapterObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc：生命周期观察者的工厂
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class LifecycleObserverFactory {

    /**
     * Kind codes returned by resolveCallbackType and stored in callbackTypeCache; any class whose
     * kind is cached as GENERATED_KIND also has an entry in adapterConstructors.
     */
    public static final int REFLECTIVE_KIND = 1;//反射类型
    public static final int GENERATED_KIND = 2;//自动生成的适配器类型
    // 生命周期观察者回调缓存集合
    public static Map<Class<?>, Integer> callbackTypeCache = new HashMap<>();
    // 自动生成的适配类缓存集合
    public static Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> adapterConstructors = new HashMap<>();

    /**
     * 创建观察者
     *
     * @param object 观察者对象
     * @return LifecycleObserver
     */
    @NonNull
    public static LifecycleEventObserver createObserver(Object object) {
        boolean isEventObserver = object instanceof LifecycleEventObserver;
        boolean isDefaultObserver = object instanceof DefaultLifecycleObserver;
        // An object implementing both interfaces is passed in both roles. DefaultLifecycleObserver
        // is checked before LifecycleEventObserver.
        if (isEventObserver && isDefaultObserver) {
            // The same object is passed as both the default callbacks and the event callback, so
            // both sets of methods receive each event.
            return new FullLifecycleObserverAdapter((DefaultLifecycleObserver) object, (LifecycleEventObserver) object);
        }
        if (isDefaultObserver) {
            return new FullLifecycleObserverAdapter((DefaultLifecycleObserver) object, null);
        }
        if (isEventObserver) {
            return (LifecycleEventObserver) object;
        }

        // This point is reached only by objects that implement neither observer interface, so the
        // class itself must be examined.
        final Class cls = object.getClass();
        int type = getCallbackType(cls);
        if (type == GENERATED_KIND) {
            // getCallbackType returning GENERATED_KIND guarantees that this map already holds a
            // non-empty list for cls, so get never returns null here.
            List<Constructor<? extends GeneratedAdapter>> constructors = adapterConstructors.get(cls);
            if (constructors.size() == 1) {// 只有1个直接使用
                return new SingleGeneratedAdapterObserver(newAdapter(constructors.get(0), object));
            }
            // With several constructors, for example one from the superclass and one from an
            // interface, each adapter is built around the same observer and they are combined into
            // one composite.
            GeneratedAdapter[] adapters = new GeneratedAdapter[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = newAdapter(constructors.get(i), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        return new ReflectiveGenericLifecycleObserver(object);
    }

    /**
     * Memoizes resolveCallbackType per class. Recursive calls for superclasses and interfaces
     * therefore reuse results, and each class is resolved at most once while it stays cached.
     */
    public static int getCallbackType(Class<?> cls) {
        Integer callbackType = callbackTypeCache.get(cls);
        if (callbackType != null) {
            return callbackType;
        }
        callbackType = resolveCallbackType(cls);
        callbackTypeCache.put(cls, callbackType);
        //noinspection ConstantConditions
        return callbackType;
    }

    /**
     * 解析出callback的类型
     *
     * @param klass 实现了生命周期接口的类
     * @return 对应的类型
     */
    public static int resolveCallbackType(Class<?> klass) {
        // Classes without a canonical name, such as anonymous and local classes, can have no
        // generated adapter name derived for them, so they go straight to the reflective kind.
        if (klass.getCanonicalName() == null) {
            return REFLECTIVE_KIND;
        }

        Constructor<? extends GeneratedAdapter> constructor = findAdapterConstructor(klass);

        if (constructor != null) {
            // A class with its own generated adapter uses only that one constructor, and its
            // supertypes are not consulted.
            adapterConstructors.put(klass, Collections.<Constructor<? extends GeneratedAdapter>>singletonList(
                    constructor));
            return GENERATED_KIND;
        }

        if (LifecycleMethodCache.instance.hasLifecycleMethods(klass)) {
            return REFLECTIVE_KIND;
        }

        // handle super class
        Class<?> superclass = klass.getSuperclass();
        // This local list shadows the static field of the same name, which is why the static map
        // is reached through the class name below.
        List<Constructor<? extends GeneratedAdapter>> adapterConstructors = null;
        if (isLifecycleAware(superclass)) {
            // One reflective supertype makes the whole class reflective, because generated and
            // reflective dispatch are not mixed.
            if (getCallbackType(superclass) == REFLECTIVE_KIND) {
                return REFLECTIVE_KIND;
            }
            // The list is copied so that adding interface constructors does not change the
            // superclass's cached list.
            adapterConstructors = new ArrayList<>(LifecycleObserverFactory.adapterConstructors.get(superclass));
        }

        // interfaces
        for (Class<?> intrface : klass.getInterfaces()) {
            if (!isLifecycleAware(intrface)) {
                continue;
            }
            if (getCallbackType(intrface) == REFLECTIVE_KIND) {
                return REFLECTIVE_KIND;
            }
            if (adapterConstructors == null) {
                adapterConstructors = new ArrayList<>();
            }
            // Example: with no adapter of its own, a generated superclass with constructor A and a
            // generated interface with constructor B give the list [A, B], and createObserver then
            // builds a composite of two.
            adapterConstructors.addAll(LifecycleObserverFactory.adapterConstructors.get(intrface));
        }
        if (adapterConstructors != null) {
            LifecycleObserverFactory.adapterConstructors.put(klass, adapterConstructors);
            return GENERATED_KIND;
        }

        // Reached when no lifecycle-aware supertype supplied constructors, for instance a class
        // that implements LifecycleObserver directly with no generated adapter.
        return REFLECTIVE_KIND;
    }

    /**
     * 判断当前类是否实现了生命周期接口
     *
     * @param klass 类
     * @return true表示实现了
     */
    public static boolean isLifecycleAware(Class<?> klass) {
        return klass != null && LifecycleObserver.class.isAssignableFrom(klass);
    }

    /**
     * 查找自动生成的适配器类的构造方法
     *
     * @param klass 原类
     * @return Constructor || null
     */
    @Nullable
    public static Constructor<? extends GeneratedAdapter> findAdapterConstructor(Class<?> klass) {
        // Derives the adapter class name from the class's name relative to its package. Example:
        // a.b.Outer.Inner in package a.b gives relative name Outer.Inner, then
        // Outer_Inner_LifecycleAdapter, then a.b.Outer_Inner_LifecycleAdapter.
        try {
            Package aPackage = klass.getPackage();
            String packageName = aPackage != null ? aPackage.getName() : "";
            String canonicalName = klass.getCanonicalName();
            // The +1 skips the dot after the package name; in the default package the whole
            // canonical name is used.
            final String relativeName = packageName.isEmpty() ? canonicalName : canonicalName.substring(packageName.length() + 1);
            String adapterName = adapterClassName(relativeName);
            String realName = packageName.isEmpty() ? adapterName : packageName + "." + adapterName;
            Class<?> aClass = Class.forName(realName);
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(klass);
            // The constructor is made accessible so that a non-public generated constructor can
            // still be invoked by newAdapter.
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            //noinspection unchecked
            return (Constructor<? extends GeneratedAdapter>) declaredConstructor;
        } catch (ClassNotFoundException e) {
            // A missing adapter class is the normal non-generated case and yields null. An adapter
            // class that lacks a constructor taking klass is treated as an error instead.
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each reflective instantiation failure is wrapped in an unchecked RuntimeException, so
     * createObserver declares no checked exceptions.
     */
    public static GeneratedAdapter newAdapter(Constructor<? extends GeneratedAdapter> constructor,
                                                    Object observer) {
        try {
            return constructor.newInstance(observer);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static String adapterClassName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    @Deprecated
    @NonNull
    public static GenericLifecycleObserver createLegacyObserver(Object object) {
        // The result is built once and shared; the anonymous wrapper only forwards each
        // onStateChanged call to it.
        final LifecycleEventObserver observer = createObserver(object);
        return new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                observer.onStateChanged(source, event);
            }
        };
    }
}
