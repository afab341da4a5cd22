/*
 * Provides a Hibernate proxy subclass of PanacheEntityBase that can stand in for an entity
 * instance. Every overridden method forwards to the private intercept helper, whether it comes
 * from Object, from HibernateProxy or is a Panache persistence operation. Each call passes a
 * Method resolved once in the static initializer, the call's arguments, a stub value and the
 * interceptor last set through $$_hibernate_set_interceptor. Hibernate's InterceptorDispatcher
 * then decides the result, and any throwable it raises is rethrown unchecked through sneakyThrow.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntityBase$HibernateProxy$zpvMBkPb
        extends PanacheEntityBase
        implements ProxyConfiguration,
        HibernateProxy
{
  /**
   * This field is null until $$_hibernate_set_interceptor runs. Each forwarding method reads it
   * when called, not when the proxy is built.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  /**
   * These handles are resolved once per class load and identify the operation to the dispatcher on
   * every forwarded call.
   */
  final private static Method toStringMethod;
  final private static Method persistMethod;
  final private static Method getHibernateLazyInitializerMethod;
  final private static Method persistAndFlushMethod;
  final private static Method equalsMethod;
  final private static Method writeReplaceMethod;
  final private static Method cloneMethod;
  final private static Method hashCodeMethod;
  final private static Method deleteMethod;
  final private static Method isPersistentMethod;

  public boolean equals(Object object)
  {
    // The stub is false because the boolean cast would throw NullPointerException when unboxing a
    // null result. The argument array carries only the compared object.
    return (boolean)intercept(
            this,
            equalsMethod,
            new Object[]{object},
            false,
            $$_hibernate_interceptor
    );
  }

  public String toString()
  {
    // Unlike the PanacheEntity proxy, toString here is resolved on Object, as the static
    // initializer shows.
    return (String)intercept(
            this,
            toStringMethod,
            new Object[0],
            null,
            $$_hibernate_interceptor
    );
  }

  public int hashCode()
  {
    // A stub of 0 keeps the int cast from unboxing null.
    return (int)intercept(
            this,
            hashCodeMethod,
            new Object[0],
            0,
            $$_hibernate_interceptor
    );
  }

  protected Object clone()
          throws CloneNotSupportedException
  {
    // clone keeps Object.clone's throws clause, but any failure still surfaces through intercept's
    // unchecked rethrow.
    return intercept(
            this,
            cloneMethod,
            new Object[0],
            null,
            $$_hibernate_interceptor
    );
  }

  public void delete()
  {
    // Void operations ignore the dispatcher's result, so a null stub is enough.
    intercept(
            this,
            deleteMethod,
            new Object[0],
            null,
            $$_hibernate_interceptor
    );
  }

  public void persistAndFlush()
  {
    intercept(
            this,
            persistAndFlushMethod,
            new Object[0],
            null,
            $$_hibernate_interceptor
    );
  }

  public void persist()
  {
    intercept(
            this,
            persistMethod,
            new Object[0],
            null,
            $$_hibernate_interceptor
    );
  }

  public boolean isPersistent()
  {
    return (boolean)intercept(
            this,
            isPersistentMethod,
            new Object[0],
            false,
            $$_hibernate_interceptor
    );
  }

  public Object writeReplace()
  {
    return intercept(
            this,
            writeReplaceMethod,
            new Object[0],
            null,
            $$_hibernate_interceptor
    );
  }

  public LazyInitializer getHibernateLazyInitializer()
  {
    return (LazyInitializer)intercept(
            this,
            getHibernateLazyInitializerMethod,
            new Object[0],
            null,
            $$_hibernate_interceptor
    );
  }

  public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor)
  {
    $$_hibernate_interceptor = interceptor;
  }

  static
  {
    try {
      // If any lookup throws, class initialization fails with that throwable. The throw in front
      // of sneakyThrow marks the catch branch as completing abruptly, which the compiler requires
      // before it treats the final fields as assigned.
      toStringMethod = Object.class.getMethod("toString");
      persistMethod = PanacheEntityBase.class.getMethod("persist");
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
      equalsMethod = Object.class.getMethod("equals", Object.class);
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      // getDeclaredMethod is required for clone because it is protected on Object, and getMethod
      // returns only public methods.
      cloneMethod = Object.class.getDeclaredMethod("clone");
      hashCodeMethod = Object.class.getMethod("hashCode");
      deleteMethod = PanacheEntityBase.class.getMethod("delete");
      isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Hands the call to Hibernate's dispatcher, rethrowing what it throws without declaring it
  private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue,
          ProxyConfiguration.Interceptor interceptor)
  {
    try {
      return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without having to declare it
  private static <T extends Throwable>RuntimeException sneakyThrow(Throwable rt) throws T
  {
    // Because T is erased, this unchecked cast performs no check at run time and the original
    // throwable propagates unchanged. Callers infer T as RuntimeException, so they do not need to
    // declare checked exceptions.
    throw (T) rt;
  }
}
