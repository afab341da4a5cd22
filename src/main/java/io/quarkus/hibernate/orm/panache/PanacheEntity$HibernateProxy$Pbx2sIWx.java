/*
 * Provides a Hibernate proxy subclass of PanacheEntity that can stand in for an entity instance.
 * Every overridden method, from the Object methods to the Panache persistence operations, forwards
 * to the private intercept helper. Each call passes a Method resolved once in the static
 * initializer, the call's arguments, a stub value and the interceptor most recently set through
 * $$_hibernate_set_interceptor. intercept hands all of these to Hibernate's InterceptorDispatcher
 * and rethrows any failure unchecked through sneakyThrow.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntity$HibernateProxy$Pbx2sIWx
        extends PanacheEntity
        implements ProxyConfiguration,
        HibernateProxy
{
  /**
   * This field is null until $$_hibernate_set_interceptor is called. Every forwarding method reads
   * it at call time, so a later call to the setter changes how subsequent calls are dispatched.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  /**
   * Each Method handle is resolved once during class initialization and tells the dispatcher which
   * operation a forwarded call represents.
   */
  final private static Method persistMethod;
  final private static Method getHibernateLazyInitializerMethod;
  final private static Method toStringMethod;
  final private static Method persistAndFlushMethod;
  final private static Method equalsMethod;
  final private static Method writeReplaceMethod;
  final private static Method cloneMethod;
  final private static Method hashCodeMethod;
  final private static Method deleteMethod;
  final private static Method isPersistentMethod;

  public boolean equals(Object object)
  {
    // The compared object is the only argument passed. The stub is false rather than null because
    // the result is cast to boolean, and unboxing a null result would throw NullPointerException.
    return (boolean)intercept(
            this,
            equalsMethod,
            new Object[]{object},
            false,
            $$_hibernate_interceptor
    );
  }

  public int hashCode()
  {
    // A stub of 0 gives the int cast a non-null value of the right type, for the same unboxing
    // reason as in equals.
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
    // clone is forwarded like the public methods even though it is protected; its throws clause
    // matches Object.clone.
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
    // The dispatcher's result is discarded, so null is an adequate stub here because nothing is
    // unboxed.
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

  public String toString()
  {
    return (String)intercept(
            this,
            toStringMethod,
            new Object[0],
            null,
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
    // If any lookup fails, the throwable escapes class initialization unchecked. Writing "throw"
    // in front of sneakyThrow shows the compiler that the catch branch never completes normally,
    // which it needs in order to accept the final static fields as definitely assigned.
    try {
      persistMethod = PanacheEntityBase.class.getMethod("persist");
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      // toString is looked up on PanacheEntity, so it resolves to the public toString that class
      // declares or inherits.
      toStringMethod = PanacheEntity.class.getMethod("toString");
      persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
      equalsMethod = Object.class.getMethod("equals", Object.class);
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      // clone needs getDeclaredMethod because it is protected on Object, and getMethod finds only
      // public members.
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
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. At
    // call sites T is inferred as RuntimeException, which is why the callers need no throws
    // clause. The RuntimeException return value is never actually produced.
    throw (T) rt;
  }
}
