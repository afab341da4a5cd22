/*
 * Runs a fixed sequence of startup steps that share one StartupContext. Each step reads values an
 * earlier step stored and adds its own. doStart creates the context and runs the steps in order,
 * then prints the startup time. doStop closes the context, so it must follow a doStart.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * The application: runs the startup steps in order, each reading from the startup context what
 * the earlier ones stored, and closes the context on stop.
 */
public class ApplicationImpl extends Application
{
  static
  {
    // Runs once, when the class is loaded, before any instance exists.
    Timing.staticInitStarted(false);
  }

  /**
   * Set anew by each doStart. It stays null until then, so calling doStop first would fail.
   */
  private StartupContext context;

  public ApplicationImpl()
  {
    super(false);
  }

  protected void doStart(String[] args)
  {
    context = new StartupContext();
    context.setCommandLineArguments(args);
    // The order is required. Logging comes first so later steps can log. The executor under
    // "proxykey43" must exist before the Vert.x core step. The CORS and static-resource handlers
    // must be stored before finalizeRouter. Shutdown setup, which reads "proxykey113", runs last.
    StartupTask[] steps = {
            new LoggingResourceProcessor$setupLoggingRuntimeInit1554649405(),
            new ThreadPoolSetup$createExecutor1968544774(),
            new ArcProcessor$initializeContainer647015011(),
            new VertxCoreProcessor$build686543788(),
            new VertxProcessor$build609260703(),
            new VertxHttpProcessor$bodyHandler1176441513(),
            new VertxHttpProcessor$preinitializeRouter1141331088(),
            new VertxHttpProcessor$cors1709510616(),
            new StaticResourcesProcessor$runtimeInit1441913525(),
            new VertxHttpProcessor$finalizeRouter1136011590(),
            new VertxHttpProcessor$openSocket1866188241(),
            new ShutdownBuildSteps$setupShutdown1963081908()
    };
    // There is no catch here. An exception from any step ends doStart at once, and the remaining
    // steps are skipped.
    for (StartupTask step : steps) {
      step.deploy(context);
    }
    Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.12.3.Final", "cdi, vertx",
            "prod", false, false);
  }

  protected void doStop()
  {
    context.close();
  }

  public String getName()
  {
    return "app";
  }
}
