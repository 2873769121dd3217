#!/usr/bin/env bash
# Builds the bundles, assembles the Eclipse host (host/target/eclipse) and starts
# the IDE workbench with the project's bundles. Runs under xvfb-run when there is
# no display. Options: --no-build (use the last assembly); the rest goes to Eclipse.
set -euo pipefail
cd "$(dirname "$0")"
if [ "${1:-}" = "--no-build" ]; then shift; else mvn -B -q -ntp install -DskipTests; fi

home=$PWD/host/target/eclipse
# A fresh configuration area each run: a killed run can leave a broken one.
conf=$(mktemp -d)
cp "$home/configuration/config.ini" "$conf/"
launcher=$(ls "$home"/plugins/org.eclipse.equinox.launcher_*.jar | head -n 1)
cmd=(java -jar "$launcher" -install "$home" -configuration "$conf" \
     -data "${CG_WORKSPACE:-$HOME/cg-workspace}" -consoleLog -nosplash "$@")
if [ -z "${DISPLAY:-}" ]; then
  exec xvfb-run -a -s "-screen 0 1280x900x24" "${cmd[@]}"
fi
exec "${cmd[@]}"
