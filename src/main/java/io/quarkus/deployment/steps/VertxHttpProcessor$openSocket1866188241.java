/*
 * Starts the Vert.x HTTP server at startup. It builds a VertxHttpRecorder from the build-time and
 * runtime HTTP configuration and calls startServer with two suppliers and the shutdown context,
 * all taken from the StartupContext. The shutdown context is looked up under its class name rather
 * than under a "proxykey" string.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask
{
  public VertxHttpProcessor$openSocket1866188241()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
    HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
    RuntimeValue configurationValue = new RuntimeValue(httpConfiguration);
    VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig,configurationValue);
    // startServer declares IOException, so the failure is wrapped in a RuntimeException. It then
    // propagates unchecked, with the original exception kept as the cause.
    try {
      // The three boolean flags, the launch mode and the empty ArrayList are constants in this
      // call rather than configuration values.
      recorder.startServer(
              (java.util.function.Supplier)context.getValue("proxykey45"),
              (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),
              LaunchMode.NORMAL,
              false,
              true,
              (java.util.function.Supplier)context.getValue("proxykey27"),
              new ArrayList(),
              false
      );
    } catch (java.io.IOException e) {
      throw new RuntimeException(e);
    }
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
