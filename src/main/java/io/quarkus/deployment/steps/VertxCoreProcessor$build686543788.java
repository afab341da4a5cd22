/*
 * Configures Vert.x. deploy_0 reads the executor that ThreadPoolSetup stored under "proxykey43"
 * and the shutdown context from the StartupContext. It passes them to
 * VertxCoreRecorder.configureVertx and stores two results for later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Startup step that configures Vert.x on the executor from "proxykey43" and stores its supplier
 * under "proxykey45" and the event loop thread count under "proxykey27".
 */
public class VertxCoreProcessor$build686543788 implements StartupTask
{
  public VertxCoreProcessor$build686543788()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("VertxCoreProcessor.build");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    // Read once so that configureVertx and calculateEventLoopThreads work from the same
    // configuration root.
    VertxConfiguration vertxConfig = io.quarkus.runtime.generated.Config.VertxConfiguration;
    VertxCoreRecorder recorder = new VertxCoreRecorder();
    // The cast requires ThreadPoolSetup$createExecutor to have already stored an ExecutorService
    // under "proxykey43". If it has not, null is passed instead. The list argument is empty.
    context.putValue("proxykey45",recorder.configureVertx(
            vertxConfig,
            LaunchMode.NORMAL,
            (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),
            new ArrayList(),
            (ExecutorService)context.getValue("proxykey43")
    ));
    context.putValue("proxykey27",recorder.calculateEventLoopThreads(vertxConfig));
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
