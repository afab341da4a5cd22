/*
 * Builds the HTTP request body handler at startup and stores it in the shared StartupContext under
 * "proxykey54", where the router-finalizing task reads it back as its body handler argument.
 * deploy records the step name before it hands off to deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask
{
  public VertxHttpProcessor$bodyHandler1176441513()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
    HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
    // The runtime HTTP configuration is wrapped in a RuntimeValue because the recorder's
    // constructor takes it in that form, next to the plain build-time config object.
    RuntimeValue configurationValue = new RuntimeValue(httpConfiguration);
    VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig,configurationValue);
    context.putValue("proxykey54",recorder.createBodyHandler());
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
