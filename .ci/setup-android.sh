#!/bin/bash
# Installs what the build needs on a fresh machine: Debian's aapt, the framework resources it links against, unzip.
need=""
command -v aapt >/dev/null || need="$need aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || need="$need android-framework-res"
command -v unzip >/dev/null || need="$need unzip"
if [ -n "$need" ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq $need >/dev/null
fi
