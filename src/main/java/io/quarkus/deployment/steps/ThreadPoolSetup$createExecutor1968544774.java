/*
 * Creates the executor for blocking work. deploy_0 takes the thread factory and execution-context
 * handler from a VertxCoreRecorder and passes them, with the shutdown context, to
 * ExecutorRecorder.setupRunTime. It stores the result under "proxykey43" for
 * VertxCoreProcessor$build, so this step must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup step that creates the executor for blocking work and stores it under "proxykey43".
 */
public class ThreadPoolSetup$createExecutor1968544774 implements StartupTask
{
  public ThreadPoolSetup$createExecutor1968544774()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    // This recorder is used only for the thread factory and the execution-context handler passed
    // below, both for LaunchMode.NORMAL.
    VertxCoreRecorder vertxRecorder = new VertxCoreRecorder();
    ExecutorRecorder recorder = new ExecutorRecorder(io.quarkus.runtime.generated.Config.ThreadPoolConfig);
    context.putValue("proxykey43",recorder.setupRunTime(
            (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),
            LaunchMode.NORMAL,
            vertxRecorder.createThreadFactory(LaunchMode.NORMAL),
            vertxRecorder.executionContextHandler()
    ));
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
