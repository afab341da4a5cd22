package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The program's entry point: installs the JBoss log manager before anything logs, then hands over
 * to Quarkus, which loads and starts ApplicationImpl.
 */
public class GeneratedMain
{
  public static void main(String[] args)
  {
    // Must be set before any logging class loads, since java.util.logging picks its manager once.
    System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
    Quarkus.run(args);
  }
}
