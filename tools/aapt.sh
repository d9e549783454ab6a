#!/bin/bash
# Usage: aapt.sh <basedir> <build dir>
# 1. unzip every AAR's classes.jar (and libs/*.jar) into target/classes
# 2. collect each AAR's res/ and package name
# 3. run aapt v1 to generate R.java (app + all library packages) and resources.ap_
set -euo pipefail
BASE="$1"; B="$2"
AARS="$B/aars"; GEN="$B/generated-sources/r"; CLS="$B/classes"
mkdir -p "$GEN" "$CLS"
RES_ARGS=(-S "$BASE/src/main/res" -S "$BASE/stubs/android/res")
PKGS=()
shopt -s nullglob
# unzip each AAR (copied by maven-dependency-plugin copy-dependencies) once
for f in "$B"/aar-files/*.aar; do
  d="$AARS/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # make aapt2-era library values digestible by aapt v1:
    #  <id name="x"/>                          -> <item type="id" name="x"/>
    #  <attr format="float" name="android:x"/> -> <attr name="android:x"/>  (re-declaring a framework attr)
    for v in "$d"/res/values*/*.xml; do
      perl -0pi -e 's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
                   s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"#<attr name="$1"#g;
                   s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"#<attr name="$1"#g' "$v"
    done
  fi
done
for d in "$AARS"/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLS"
  for j in "$d"/libs/*.jar; do unzip -qo "$j" -d "$CLS"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
echo "aapt: ${#RES_ARGS[@]} res args, extra packages: $EXTRA"
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" -F "$B/resources.ap_"
