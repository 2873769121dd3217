#!/usr/bin/env bash
# Builds the bundles, assembles the Eclipse host (host/target/eclipse) and starts
# the IDE workbench with the project's bundles. Runs under xvfb-run when there is
# no display. Options: --no-build (use the last assembly); the rest goes to Eclipse.
# CG_SERVER=standin starts with the stand-in of the outside code generator server.
set -euo pipefail
cd "$(dirname "$0")"
if [ "${1:-}" = "--no-build" ]; then shift; else mvn -B -q -ntp install -DskipTests; fi

home=$PWD/host/target/eclipse
# A fresh configuration area each run: a killed run can leave a broken one.
conf=$(mktemp -d)
cp "$home/configuration/config.ini" "$conf/"
launcher=$(ls "$home"/plugins/org.eclipse.equinox.launcher_*.jar | head -n 1)
vmargs=()
if [ "${CG_SERVER:-}" = "standin" ]; then
  # The stand-in of the outside code generator server (stubs/org.eclipse.swt.win32.standin). The
  # registry values the bridge's start reads go to the registry stand-in's file: the .NET version,
  # and where the server is registered (CodeBase), in a folder named after the bridge's bundle with
  # a Tools folder beside it (the bridge appends "\Tools", a Windows path, taken as it is).
  cg=$(basename "$(ls "$home"/plugins/com.velrator.cg_*.jar | head -n 1)" .jar)
  server="$conf/$cg/CodeGenerator"
  mkdir -p "$server\\Tools"
  {
    echo 'HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\NET\ Framework\ Setup\\NDP\\v4\\Full|Version=4.8.09032'
    echo 'HKEY_CURRENT_USER\\SOFTWARE\\Classes\\CLSID\\{40B19FA5-040E-41B6-8690-FAB4CFE0B379}\\InprocServer32|CodeBase='"file:$server/CodeGenerator.dll"
  } > "$conf/registry.properties"
  vmargs=(-Dvelrator.cg.server=standin "-Dvelrator.registry.file=$conf/registry.properties")
fi
cmd=(java ${vmargs[@]+"${vmargs[@]}"} -jar "$launcher" -install "$home" -configuration "$conf" \
     -data "${CG_WORKSPACE:-$HOME/cg-workspace}" -consoleLog -nosplash "$@")
if [ -z "${DISPLAY:-}" ]; then
  exec xvfb-run -a -s "-screen 0 1280x900x24" "${cmd[@]}"
fi
exec "${cmd[@]}"
