#!/usr/bin/env bash
# Build step run by Maven (antrun, initialize): unzips the AARs, puts their classes on one class path folder,
# compiles the app's resources with those of the AARs into R and target/resources.ap_ with Debian's aapt,
# and builds native-lib with gcc. Arguments: the target folder and java.home.
set -euo pipefail
target=$1; java_home=$2; base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/aar" "$target/aar-classes" "$target/generated-sources/r" "$target/native"
mkdir -p "$target/aar" "$target/aar-classes" "$target/generated-sources/r" "$target/native"
for f in "$target"/aars-test/*/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$target/aar-classes" -x 'META-INF/*'; done
done
args=(-S "$base/src/main/res"); assets=(-A "$base/src/main/assets"); packages=()
for f in "$target"/aars/*/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libnative-lib.so" "$base/src/main/cpp/native-lib.c"
