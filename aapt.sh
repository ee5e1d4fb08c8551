#!/usr/bin/env bash
# Unpacks the AAR dependencies and makes every R class and the resource table with Debian's aapt.
# Usage: aapt.sh [R-output-dir]  (default target/generated-sources/r)
set -e
t=target
out=${1:-$t/generated-sources/r}
cd "$t/aar"
for f in *.aar; do [ -d "${f%.aar}" ] || { mkdir -p "${f%.aar}"; (cd "${f%.aar}" && jar xf "../$f"); }; done
cd ../..
res="" pkgs="j2w.team"
for d in $t/aar/*/; do
  case "$d" in */androidx.test.*) continue ;; esac
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
mkdir -p "$out"
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F $t/resources.ap_
