/*
 * Checks the two generated Hibernate proxy classes for PanacheEntity and PanacheEntityBase. The
 * first test checks the fallbacks used when no interceptor is set. The second installs a recording
 * interceptor and checks that every call reaches it with the right Method and arguments. The third
 * installs a real ByteBuddyInterceptor that delegates to an entity.
 */
package io.quarkus.hibernate.orm.panache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyInterceptor;
import org.junit.jupiter.api.Test;

class HibernateProxyTest
{
  /**
   * A concrete PanacheEntity subclass that serves as the entity class for the interceptor and as
   * the delegate target in the last test.
   */
  static class Book extends PanacheEntity
  {
  }

  /**
   * Returns new proxy instances on each call, so an interceptor set in one test never reaches
   * another.
   */
  private static List<PanacheEntityBase> proxies()
  {
    return List.of(new PanacheEntity$HibernateProxy$Pbx2sIWx(), new PanacheEntityBase$HibernateProxy$zpvMBkPb());
  }

  private static ByteBuddyInterceptor bookInterceptor()
  {
    // Builds the interceptor for Book with id 7L and an empty interface array.
    return new ByteBuddyInterceptor(Book.class.getName(), Book.class, new Class[0], 7L, null, null, null, null, true);
  }

  @Test
  void answersTheFallbacksWithoutAnInterceptor()
  {
    // With no interceptor set, each proxy answers false, false (even when compared with itself), 0
    // and null.
    for (PanacheEntityBase proxy : proxies()) {
      assertFalse(proxy.isPersistent());
      assertFalse(proxy.equals(proxy));
      assertEquals(0, proxy.hashCode());
      assertNull(proxy.toString());
    }
  }

  @Test
  void handsEachCallToTheInterceptorWithItsMethodAndArguments() throws Exception
  {
    ByteBuddyInterceptor lazyInitializer = bookInterceptor();
    // Answers are looked up by method name. Names not listed, such as persist, get null, which the
    // void methods ignore.
    Map<String, Object> answers = Map.of("isPersistent", true, "equals", true, "hashCode", 42, "toString", "answer",
            "clone", "clone", "writeReplace", "replacement", "getHibernateLazyInitializer", lazyInitializer);
    for (PanacheEntityBase proxy : proxies()) {
      // The PanacheEntity proxy resolves toString on PanacheEntity, the PanacheEntityBase one on Object
      Class<?> toStringOwner = proxy instanceof PanacheEntity ? PanacheEntity.class : Object.class;
      List<Method> methods = new ArrayList<>();
      List<List<Object>> arguments = new ArrayList<>();
      ((ProxyConfiguration)proxy).$$_hibernate_set_interceptor((self, method, args) -> {
        assertSame(proxy, self);
        methods.add(method);
        arguments.add(Arrays.asList(args));
        return answers.get(method.getName());
      });

      proxy.persist();
      proxy.persistAndFlush();
      proxy.delete();
      assertTrue(proxy.isPersistent());
      assertTrue(proxy.equals("other"));
      assertEquals(42, proxy.hashCode());
      assertEquals("answer", proxy.toString());
      // clone is taken from the proxy class's own declared methods and invoked reflectively. The
      // interceptor still reports it as Object's clone, as the expected list shows.
      Method clone = proxy.getClass().getDeclaredMethod("clone");
      assertEquals("clone", clone.invoke(proxy));
      assertEquals("replacement", ((HibernateProxy)proxy).writeReplace());
      assertSame(lazyInitializer, ((HibernateProxy)proxy).getHibernateLazyInitializer());

      // The calls in order. equals and hashCode are reported as Object's methods, while toString
      // comes from toStringOwner.
      assertEquals(List.of(PanacheEntityBase.class.getMethod("persist"),
              PanacheEntityBase.class.getMethod("persistAndFlush"),
              PanacheEntityBase.class.getMethod("delete"),
              PanacheEntityBase.class.getMethod("isPersistent"),
              Object.class.getMethod("equals", Object.class),
              Object.class.getMethod("hashCode"),
              toStringOwner.getMethod("toString"),
              Object.class.getDeclaredMethod("clone"),
              HibernateProxy.class.getMethod("writeReplace"),
              HibernateProxy.class.getMethod("getHibernateLazyInitializer")), methods);
      // Ten calls, each with no arguments except the fifth, equals("other"), which sits at index
      // 4.
      List<List<Object>> expectedArguments = new ArrayList<>(Collections.nCopies(10, List.of()));
      expectedArguments.set(4, List.of("other"));
      assertEquals(expectedArguments, arguments);
    }
  }

  @Test
  void answersFromTheEntityThroughHibernatesInterceptor()
  {
    Book book = new Book();
    book.id = 7L;
    for (PanacheEntityBase proxy : proxies()) {
      ByteBuddyInterceptor interceptor = bookInterceptor();
      // After setImplementation, the interceptor forwards calls to book, so toString reflects Book
      // with id 7.
      interceptor.setImplementation(book);
      ((ProxyConfiguration)proxy).$$_hibernate_set_interceptor(interceptor);
      assertEquals("Book<7>", proxy.toString());
      // The lazy initializer a proxy hands back is the interceptor that was installed.
      assertSame(interceptor, ((HibernateProxy)proxy).getHibernateLazyInitializer());
    }
  }
}
