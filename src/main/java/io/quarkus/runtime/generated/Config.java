/*
 * Holds the configuration roots as static fields, so all of them are built together the first time
 * any one is read.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;

/**
 * The configuration roots that the startup steps read. When the class loads it builds the
 * application's configuration (application.properties, system properties, environment) and fills
 * each root from it.
 */
public class Config
{
  /**
   * Java runs static initializers and static field initializers in textual order. Because this
   * block comes first, the configuration is installed before any handleObject call below.
   */
  static
  {
    QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build());
  }

  /**
   * Nine roots are built here, in declaration order, each from its no-arg constructor. Because the
   * fields are static final, system properties changed after the class loads do not reach them.
   * That is why TestApplication relies on a fresh JVM per test class.
   */
  public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig =
          ConfigInstantiator.handleObject(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig::new);
  public static final io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration =
          ConfigInstantiator.handleObject(io.quarkus.vertx.http.runtime.HttpConfiguration::new);
  public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig =
          ConfigInstantiator.handleObject(io.quarkus.runtime.LiveReloadConfig::new);
  public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig =
          ConfigInstantiator.handleObject(io.quarkus.runtime.shutdown.ShutdownConfig::new);
  public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig =
          ConfigInstantiator.handleObject(io.quarkus.runtime.ThreadPoolConfig::new);
  public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration =
          ConfigInstantiator.handleObject(io.quarkus.vertx.core.runtime.config.VertxConfiguration::new);
  public static final io.quarkus.runtime.logging.LogConfig LogConfig =
          ConfigInstantiator.handleObject(io.quarkus.runtime.logging.LogConfig::new);
  public static final io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig =
          ConfigInstantiator.handleObject(io.quarkus.runtime.logging.LogBuildTimeConfig::new);
  public static final io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig =
          ConfigInstantiator.handleObject(io.quarkus.runtime.console.ConsoleRuntimeConfig::new);
}
