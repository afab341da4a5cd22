/*
 * Creates the Vert.x router early in startup and stores it in the StartupContext under
 * "proxykey56". It then builds a Mutiny router from that same stored value and stores it under
 * "proxykey57". The router-finalizing task reads both keys, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask
{
  public VertxHttpProcessor$preinitializeRouter1141331088()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
    HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
    RuntimeValue configurationValue = new RuntimeValue(httpConfiguration);
    VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig,configurationValue);
    // initializeRouter receives the supplier under "proxykey45", which is the same key the
    // server-start and Vert.x setup tasks pass to their recorders.
    context.putValue("proxykey56",recorder.initializeRouter(
            (Supplier)context.getValue("proxykey45")
    ));
    // createMutinyRouter reads back the value put just above, so the two puts must stay in this
    // order.
    context.putValue("proxykey57",recorder.createMutinyRouter(
            (RuntimeValue)context.getValue("proxykey56")
    ));
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
