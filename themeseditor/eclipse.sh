#!/bin/sh
# Lays out an Eclipse 3.3 installation under target/eclipse from the class path Maven resolved
# for this module (plugins/, configuration/config.ini), then starts it on the display in DISPLAY.
# The Eclipse jars become bundles in plugins/; every other jar or class folder goes onto the
# class path of the themes editor plug-in, whose folder also gets the preview repository file
# and the preview web application of the preview module and the portal archive template _par;
# the stubs module becomes the workbench application.
# Usage: eclipse.sh CLASSPATH [Eclipse arguments]; the workspace is target/eclipse/workspace.
set -e
module=$(cd "$(dirname "$0")" && pwd)
classpath=$1
shift
out=$module/target/eclipse
plugins=$out/plugins
editor=$plugins/com.sap.ur.themeseditor_1.0.0
application=$plugins/com.torberel.portal.stubs.eclipse_1.0.0
# the preview pages stay, with the project file the workbench writes when it imports their folder
mv "$editor/urpreviewapp" "$out" 2>/dev/null || true
rm -rf "$plugins" "$out/configuration"
mkdir -p "$plugins" "$out/configuration" "$out/workspace"
cp -r "$module/plugin" "$editor"
mv "$out/urpreviewapp" "$editor" 2>/dev/null || true
cp -r "$module/../stubs/eclipse" "$application"
mkdir -p "$editor/lib" "$application/lib"

# prints a manifest header of a jar, continuation lines joined
header() {
  unzip -p "$1" META-INF/MANIFEST.MF | tr -d '\r' | sed -e ':a' -e 'N' -e '$!ba' -e 's/\n //g' \
    | sed -n "s/^$2: *//p" | sed 's/;.*//'
}

# puts a jar onto the class path of the plug-in
addlib() {
  cp "$1" "$editor/lib/"
  libs="$libs lib/$(basename "$1")"
}

libs=""
osgi=""
for entry in $(echo "$classpath" | tr ':' ' '); do
  case "$entry" in
    */org/eclipse/jdt/*.jar)
      # the Java compiler of the JSP engine is a plain library here
      addlib "$entry";;
    */org/eclipse/*.jar|*/com/ibm/icu/*.jar)
      name=$(header "$entry" Bundle-SymbolicName)_$(header "$entry" Bundle-Version).jar
      cp "$entry" "$plugins/$name"
      case "$name" in org.eclipse.osgi_*) osgi=$plugins/$name;; esac;;
    */preview-*.jar)
      # a class folder, as the one of a build: the framework gives the plug-in's folder as the
      # code source of its classes, and the preview server serves the web application found there
      unzip -qo "$entry" -d "$editor/lib/preview"
      unzip -qo "$entry" urpreviewrepository.xml 'urpreviewapp/*' -d "$editor"
      libs="$libs lib/preview/";;
    */stubs-*.jar|*/stubs/target/classes)
      cp -r "$entry" "$application/lib/stubs.jar"
      cp -r "$entry" "$editor/lib/stubs.jar"
      libs="$libs lib/stubs.jar";;
    *.jar)
      addlib "$entry";;
    */target/classes)
      name=$(basename "$(dirname "$(dirname "$entry")")")
      cp -r "$entry" "$editor/lib/$name"
      cp "$entry/urpreviewrepository.xml" "$editor" 2>/dev/null || true
      cp -r "$entry/urpreviewapp" "$editor" 2>/dev/null || true
      libs="$libs lib/$name/";;
  esac
done
(printf 'Bundle-ClassPath: .'; for lib in $libs; do printf ',\n %s' "$lib"; done; printf '\n') \
  >> "$editor/META-INF/MANIFEST.MF"
printf 'Bundle-ClassPath: lib/stubs.jar\n' >> "$application/META-INF/MANIFEST.MF"
# the template of the portal archive that "Export project" writes: the theme part of ur-portal
(cd "$module/../ur-portal/src/main/par" && jar -cfM "$editor/_par" .)

# Java 17 has no profile of its own in this framework: the JavaSE-1.6 one, also naming the
# later execution environments, exports the Java packages to the bundles
unzip -p "$osgi" JavaSE-1.6.profile \
  | sed 's/^\(org.osgi.framework.executionenvironment *= *\\\)$/\1\n JavaSE-1.8,JavaSE-1.7,\\/' \
  > "$out/configuration/java.profile"
cat > "$out/configuration/config.ini" <<INI
osgi.bundles=org.eclipse.equinox.common@2:start, org.eclipse.update.configurator@3:start, org.eclipse.core.runtime@start
osgi.bundles.defaultStartLevel=4
osgi.java.profile=file:$out/configuration/java.profile
osgi.parentClassloader=ext
osgi.os=linux
osgi.ws=gtk
osgi.arch=x86_64
eclipse.application=com.torberel.portal.stubs.eclipse.design
INI

# a text editor lists the printers when it opens, and GTK's CUPS backend waits for ever where no
# CUPS server runs: the printers come from the print-to-file and lpr backends
printf 'gtk-print-backends = "file,lpr"\n' > "$out/configuration/gtkrc"
export GTK2_RC_FILES="$out/configuration/gtkrc"

cd "$out"
exec java --limit-modules java.se,jdk.unsupported,jdk.zipfs \
  -Dosgi.install.area="$out" -Dosgi.configuration.area="$out/configuration" -Dosgi.noShutdown=false \
  -cp "$osgi" org.eclipse.core.runtime.adaptor.EclipseStarter \
  -consoleLog -nosplash -clean -data "$out/workspace" "$@"
