/*
 * Configures Vert.x at startup through VertxRecorder, then calls forceStart and stores its result
 * in the StartupContext under "proxykey89". The supplier under "proxykey45" is passed to both
 * recorder calls.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask
{
  public VertxProcessor$build609260703()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("VertxProcessor.build");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    VertxRecorder recorder=new VertxRecorder();
    // Both maps start empty, so configureVertx gets no message consumer configurations and no
    // codec-by-class entries.
    Map messageConsumerConfigurations = new HashMap();
    Map codecByClass = new HashMap();
    recorder.configureVertx(
            (Supplier)context.getValue("proxykey45"),
            messageConsumerConfigurations,
            LaunchMode.NORMAL,
            (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),
            codecByClass
    );
    // forceStart is called only after configureVertx has returned, and it receives the same
    // supplier.
    context.putValue("proxykey89",recorder.forceStart(
            (Supplier)context.getValue("proxykey45")
    ));
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
